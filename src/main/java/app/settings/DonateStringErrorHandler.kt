/*
 * Replaces an IOException raised by a Preferences flow with a single empty Preferences emission,
 * without logging, and rethrows every other throwable.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.DonateStringErrorHandler(throwable: Throwable)
{
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else
        throw throwable
}
