/*
 * Recovers a Preferences flow from read errors. An IOException has its message logged under the
 * DataStore tag and becomes one empty Preferences; other throwables propagate.
 */
package app.settings

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.DetailsTextSizeErrorHandler(throwable: Throwable)
{
    if (throwable is IOException) {
        Log.d("DataStore", "${throwable.message}")
        emit(emptyPreferences())
    } else
        throw throwable
}
