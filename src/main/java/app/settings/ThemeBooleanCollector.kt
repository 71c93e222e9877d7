/*
 * Forwards each Preferences snapshot's daily-reflection flag to the wrapped collector, emitting
 * true when the key is absent.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeBooleanCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Preferences>
{
    override suspend fun emit(value: Preferences)
    {
        collector.emit(value[FirebaseSharedPref.PrefKeys.dailyReflectionKey] ?: true)
    }
}
