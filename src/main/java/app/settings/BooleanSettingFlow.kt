@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits false whenever searchByTitleKey is absent, so an unset preference and an explicit false
 * look identical.
 */
internal class BooleanSettingFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            collector.emit(prefs[FirebaseSharedPref.PrefKeys.searchByTitleKey] ?: false)
        }
    }
}
