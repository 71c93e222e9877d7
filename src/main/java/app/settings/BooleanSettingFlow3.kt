/*
 * Maps a flow of preferences to the dark-theme flag. For each preferences snapshot, collecting
 * this flow emits the darkThemeKey value, or false when that key is unset.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import app.settings.FirebaseSharedPref.PrefKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingFlow3 internal constructor(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold, so every collector starts its own collection of the source.
        source.collect(BooleanSettingCollector(collector))
    }

    class BooleanSettingCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[PrefKeys.darkThemeKey] ?: false)
        }
    }
}
