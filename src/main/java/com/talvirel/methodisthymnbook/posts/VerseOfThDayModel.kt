/*
 * Holds six required text values, with color and size also stored as strings, and no defaults.
 */
package com.talvirel.methodisthymnbook.posts

import androidx.annotation.Keep

@Keep
data class VerseOfThDayModel(
    val title: String,
    val body: String,
    val color: String,
    val size: String,
    val link: String,
    val shareable: String
)
