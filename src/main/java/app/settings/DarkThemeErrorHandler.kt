/*
 * Turns an IOException from a Preferences flow into one emitted empty Preferences, without
 * logging, and rethrows any other throwable unchanged.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.DarkThemeErrorHandler(throwable: Throwable)
{
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else
        throw throwable
}
