/*
 * Holds a contact-form message. Its date defaults to the moment each instance is created, and
 * contact fields default to empty.
 */
package com.talvirel.methodisthymnbook.contactus

import androidx.annotation.Keep
import java.util.Calendar
import java.util.Date

@Keep
data class MessageModel(
    val fullName: String? = "",
    val email: String? = "",
    val number: String? = "",
    val subject: String = "",
    val body: String = "",
    val date: Date = Calendar.getInstance().time
)
