package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NumberStyleFlow(
    private val upstream: Flow<Preferences>,
) : Flow<NumberStyle> {
    override suspend fun collect(collector: FlowCollector<NumberStyle>) {
        upstream.collect { prefs ->
            val value = prefs[numberKey] ?: NumberStyle.NUMBERS.name
            // valueOf throws IllegalArgumentException if the stored name matches no NumberStyle
            // constant, ending the flow with that error.
            collector.emit(NumberStyle.valueOf(value))
        }
    }
}
