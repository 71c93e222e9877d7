/*
 * Holds a notification's title, body and click action, all non-null.
 */
package com.talvirel.methodisthymnbook.contactus

import androidx.annotation.Keep

@Keep
data class NotificationModel(
    val title: String,
    val body: String,
    val click_action: String
)
