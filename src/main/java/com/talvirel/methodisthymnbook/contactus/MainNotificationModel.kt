/*
 * Pairs a notification payload with the target string `to`.
 */
package com.talvirel.methodisthymnbook.contactus

import androidx.annotation.Keep

@Keep
data class MainNotificationModel(
    val notification: NotificationModel,
        val to: String
)
