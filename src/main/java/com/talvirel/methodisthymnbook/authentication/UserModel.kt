package com.talvirel.methodisthymnbook.authentication

import androidx.annotation.Keep

/**
 * Profile of a registered user, stored in the Firestore "users" collection under the email.
 */
@Keep
data class UserModel(
    val username: String = "",
    val email: String = "",
    val password: String = "",
    val uid: String = "",
    val phoneModel: String = "",
    val manufacturer: String = "",
    val brand: String = "",
    val versionCode: String = "",
    val versionCodeName: String = "",
    val phoneNumber: String = "",
)
