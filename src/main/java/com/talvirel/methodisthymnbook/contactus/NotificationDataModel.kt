/*
 * Holds a nullable note title and note text, kept from shrinking by @Keep.
 */
package com.talvirel.methodisthymnbook.contactus

import androidx.annotation.Keep

@Keep
data class NotificationDataModel (val note_title:String?, val note:String?)
