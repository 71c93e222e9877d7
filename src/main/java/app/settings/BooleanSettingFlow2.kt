/*
 * Turns a stream of preference snapshots into a boolean flag; nothing is read until collect is
 * called, and each snapshot yields exactly one Boolean.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingFlow2(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanSettingCollector(collector))
    }

    private class BooleanSettingCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
        // Enabled unless the preference says otherwise.
        override suspend fun emit(value: Preferences) {
            // A missing key gives true, so a snapshot with no stored value, such as
            // emptyPreferences(), emits true.
            downstream.emit(value[FirebaseSharedPref.PrefKeys.searchByBodyKey] ?: true)
        }
    }
}
