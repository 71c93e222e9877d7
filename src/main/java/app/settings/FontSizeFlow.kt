/*
 * Maps each upstream Preferences snapshot to the details text size, so collectors get one Int per
 * upstream emission.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FontSizeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // An absent detailsTextSizeKey yields 14.
        upstream.collect { prefs ->
            collector.emit(prefs[FirebaseSharedPref.PrefKeys.detailsTextSizeKey] ?: 14)
        }
    }
}
