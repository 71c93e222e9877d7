/*
 * Gson fills the single private message field from JSON; @Keep stops shrinking from renaming it.
 */
package com.talvirel.methodisthymnbook.retrofit.poststats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostStatModel(
    @SerializedName("message")
    private val message: String,
)
