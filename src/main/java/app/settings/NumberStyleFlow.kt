@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NumberStyleFlow(
    private val upstream: Flow<Preferences>,
) : Flow<SortOrder> {
    override suspend fun collect(collector: FlowCollector<SortOrder>) {
        upstream.collect { prefs ->
            val value = prefs[FirebaseSharedPref.PrefKeys.sortOrderKey] ?: SortOrder.NUMBERS.name
            // valueOf throws IllegalArgumentException if the stored name matches no SortOrder
            // constant, ending the flow with that error.
            collector.emit(SortOrder.valueOf(value))
        }
    }
}
