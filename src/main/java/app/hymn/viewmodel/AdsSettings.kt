/*
 * Four suspend writers on VerseOfTheDayRepository. Each runs a single DataStore edit on the
 * repository's store, and the edit body is the settings continuation class named after the value
 * it writes, built from the new string.
 */
package app.hymn.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.SetAdsColorContinuation
import app.settings.SetAdsSizeContinuation
import app.settings.SetAdsTextContinuation
import app.settings.SetOnOffContinuation
import app.settings.VerseOfTheDayRepository

/**
 * The custom-ad values AdsValueListener stores; each edit body is the settings continuation of the
 * same name.
 */
suspend fun VerseOfTheDayRepository.setAdsColor(value: String) {
    // The cast lets the continuation object be passed as edit's transform of MutablePreferences.
    // edit applies it as one atomic read-modify-write and returns only after the new preferences
    // are written.
    getDataStore(context).edit(SetAdsColorContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

/**
 * Same shape as setAdsColor. It is a separate edit, so writing colour and size takes two
 * transactions.
 */
suspend fun VerseOfTheDayRepository.setAdsSize(value: String) {
    getDataStore(context).edit(SetAdsSizeContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

suspend fun VerseOfTheDayRepository.setAdsText(value: String) {
    getDataStore(context).edit(SetAdsTextContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

/**
 * The on/off flag is stored as a String, like the other three values.
 */
suspend fun VerseOfTheDayRepository.setOnOff(value: String) {
    getDataStore(context).edit(SetOnOffContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}
