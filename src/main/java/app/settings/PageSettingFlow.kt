/*
 * Maps each upstream Preferences snapshot to the stored page layout string, re-emitting whenever
 * upstream emits even if the layout is unchanged.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageSettingFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Falls back to "pageOne" when pageLayoutKey is absent.
        upstream.collect { prefs ->
            collector.emit(prefs[FirebaseSharedPref.PrefKeys.pageLayoutKey] ?: "pageOne")
        }
    }
}
