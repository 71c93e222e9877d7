/*
 * Builds one AdsModel from four VerseOfTheDayKeys values on each upstream Preferences emission,
 * substituting a built-in default for every absent key so no argument is ever null.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import app.ads.AdsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VerseStyleFlow(
    private val upstream: Flow<Preferences>,
) : Flow<AdsModel> {
    override suspend fun collect(collector: FlowCollector<AdsModel>) {
        // Arguments follow the order getAdsText, getAdsColor, getAdsSize, getAdsOnOff; each is a
        // String, so the size default 12 is passed as "12" and getAdsOnOff defaults to "0".
        upstream.collect { prefs ->
            collector.emit(
                AdsModel(
                    prefs[VerseOfTheDayRepository.VerseOfTheDayKeys.getAdsText]
                        ?: "<b>Psalm 37:23-24 (NIV)</b>. <br> <i>The LORD makes firm the steps of the one who delights in him; though he may stumble, he will not fall, for the LORD upholds him with his hand.</i>",
                    prefs[VerseOfTheDayRepository.VerseOfTheDayKeys.getAdsColor] ?: "#888000",
                    prefs[VerseOfTheDayRepository.VerseOfTheDayKeys.getAdsSize] ?: 12.toString(),
                    prefs[VerseOfTheDayRepository.VerseOfTheDayKeys.getAdsOnOff] ?: "0",
                )
            )
        }
    }
}
