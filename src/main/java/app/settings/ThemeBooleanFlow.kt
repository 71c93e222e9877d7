/*
 * Adapts a Preferences flow into a Boolean flow of the daily-reflection flag, which defaults to
 * true.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ThemeBooleanFlow internal constructor(private val upstream: Flow<Preferences>): Flow<Boolean>
{
    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
        // Each collect call starts its own upstream collection, and nothing is shared between
        // collectors.
        upstream.collect(
            ThemeBooleanCollector(collector)
        )
    }
}
