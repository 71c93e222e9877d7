/*
 * Turns preference snapshots into VerseOfThDayModel values. Collecting wraps the downstream
 * collector, and each snapshot from the source becomes exactly one model. Stored fields override
 * the defaults one at a time, so a partly saved verse mixes stored and default values.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerseOfThDayFlow(
    private val source: Flow<Preferences>,
) : Flow<VerseOfThDayModel> {

    override suspend fun collect(collector: FlowCollector<VerseOfThDayModel>) {
        source.collect(VerseOfThDayCollector(collector))
    }

    private class VerseOfThDayCollector(
        private val downstream: FlowCollector<VerseOfThDayModel>,
    ) : FlowCollector<Preferences> {

        // Any value missing from the preferences falls back to a built-in default.
        override suspend fun emit(value: Preferences) {
            val title = value[VerseOfTheDayRepository.VerseOfTheDayKeys.title] ?: "Bible Verse of the Week"
            val body = value[VerseOfTheDayRepository.VerseOfTheDayKeys.body] ?: "<b>Psalm 37:23-24 (NIV)</b>. <br> <i>The LORD makes firm the steps of the one who delights in him; though he may stumble, he will not fall, for the LORD upholds him with his hand.</i>"
            val color = value[VerseOfTheDayRepository.VerseOfTheDayKeys.color] ?: "#888000"
            // size is kept as text: with no stored value, the Int 12 becomes the string "12".
            val size = value[VerseOfTheDayRepository.VerseOfTheDayKeys.size] ?: 12.toString()
            val link = value[VerseOfTheDayRepository.VerseOfTheDayKeys.link] ?: "https://play.google.com/store/apps/details?id=com.example.companionapp"
            // shareable is a string flag that defaults to "1" when absent.
            val shareable = value[VerseOfTheDayRepository.VerseOfTheDayKeys.shareable] ?: "1"
            // Emits in the collector's coroutine, so a slow downstream delays handling of the next
            // snapshot.
            downstream.emit(VerseOfThDayModel(title, body, color, size, link, shareable))
        }
    }
}
