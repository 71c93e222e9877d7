/*
 * Handles failures in a Preferences flow and rethrows everything except IOException.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class VerseOfDayErrorHandler
{
    suspend operator fun invoke(collector: FlowCollector<Preferences>, exception: Throwable)
    {
        if (exception is IOException)
        // A read failure turns into a single empty snapshot, leaving every key lookup null.
        collector.emit(emptyPreferences())
        else throw exception
    }
}
