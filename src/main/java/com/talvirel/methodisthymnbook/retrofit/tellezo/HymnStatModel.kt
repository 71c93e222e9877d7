/*
 * Holds one private message string that Gson fills from the JSON key "message".
 */
package com.talvirel.methodisthymnbook.retrofit.tellezo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HymnStatModel(
    @SerializedName("message") private val message: String
)
