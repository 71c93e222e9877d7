/*
 * Six suspend writers for the verse of the day: title, body, colour, size, link and shareable.
 * Each runs its own DataStore edit, with the continuation class of the same field as the edit
 * body.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/**
 * The verse-of-the-day writes of VerseOfTheDayRepository; each runs its edit lambda on the
 * firebase_data store.
 */
suspend fun VerseOfTheDayRepository.saveTitle(value: String) {
    // Each save is its own atomic edit. A caller that saves all six fields one after another makes
    // six transactions, so a reader of the store can see some fields already updated and others
    // not.
    getDataStore(context).edit(SetVerseTitleContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

suspend fun VerseOfTheDayRepository.saveBody(value: String) {
    getDataStore(context).edit(SetVerseBodyContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

/**
 * Colour and size are stored as strings.
 */
suspend fun VerseOfTheDayRepository.saveColor(value: String) {
    getDataStore(context).edit(SetVerseColorContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

suspend fun VerseOfTheDayRepository.saveSize(value: String) {
    getDataStore(context).edit(SetVerseSizeContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

suspend fun VerseOfTheDayRepository.saveLink(value: String) {
    getDataStore(context).edit(SetVerseLinkContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}

/**
 * The shareable flag is stored as a String, not a Boolean.
 */
suspend fun VerseOfTheDayRepository.saveShareable(value: String) {
    getDataStore(context).edit(SetVerseShareableContinuation(value, null) as suspend (MutablePreferences) -> Unit)
}
