/*
 * Maps each preferences snapshot to the donation text. It emits the value under donateStringKey
 * when present, otherwise the settings object's donationText. The collector keeps a reference back
 * to the flow to reach settings, so donationText is read at each missing-key emission.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import app.settings.FirebaseSharedPref.PrefKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSettingFlow internal constructor(
    private val source: Flow<Preferences>,
    private val settings: FirebaseSharedPref
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringSettingCollector(collector, this))
    }

    class StringSettingCollector(
        private val collector: FlowCollector<String>,
        private val stringSettingFlow: StringSettingFlow
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            value[PrefKeys.donateStringKey]?.let { string ->
                collector.emit(string)
            } ?: collector.emit(stringSettingFlow.settings.donationText)
        }
    }
}
