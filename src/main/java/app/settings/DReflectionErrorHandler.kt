/*
 * Handles a failure from a Preferences flow. An IOException is logged under the DataStore tag and
 * replaced by one empty Preferences, and any other throwable is rethrown.
 */
package app.settings

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.DReflectionErrorHandler(throwable: Throwable)
{
    if (throwable is IOException) {
        Log.d("DataStore", "${throwable.message}")
        emit(emptyPreferences())
    } else
        throw throwable
}
