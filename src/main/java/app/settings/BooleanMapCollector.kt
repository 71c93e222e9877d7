/*
 * Forwards each Preferences snapshot's light-theme flag to the wrapped collector, emitting true
 * when the key is absent.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences>
{
    override suspend fun emit(value: Preferences)
    {
        collector.emit(value[FirebaseSharedPref.PrefKeys.lightThemeKey] ?: true)
    }
}
