package com.talvirel.methodisthymnbook.posts

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Data model class for content of the posts.
 */
@Keep
data class PostModel(
    val postId: String = "",
    val title: String = "",
    val date: String = "",
    val biblePassage: String = "",
    val imgUrl: String = "",
    val body: String = "",
    val type: String = "",
    val realDate: Date = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse("00/00/0000"),
    val subBody: String = "",
    val postType: Long = 0L,
    val link: String = "",
    val source: String = ""
)
