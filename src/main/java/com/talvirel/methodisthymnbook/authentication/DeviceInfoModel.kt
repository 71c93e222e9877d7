/*
 * Holds a snapshot of the device's model, manufacturer, brand, Android release and codename, and
 * each field defaults to its matching android.os.Build value.
 */
package com.talvirel.methodisthymnbook.authentication

import android.os.Build
import androidx.annotation.Keep

@Keep
data class DeviceInfoModel(
    val phoneModel: String = Build.MODEL,
    val manufacturer: String = Build.MANUFACTURER,
    val brand: String = Build.BRAND,
    val versionCode: String = Build.VERSION.RELEASE,
    val versionCodeName: String = Build.VERSION.CODENAME,
)
