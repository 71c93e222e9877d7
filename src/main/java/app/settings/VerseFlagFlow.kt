@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Defaults to true when verseFlagKey is absent, unlike BooleanSettingFlow, which defaults to
 * false.
 */
internal class VerseFlagFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            collector.emit(prefs[FirebaseSharedPref.PrefKeys.dailyReflectionKey] ?: true)
        }
    }
}
