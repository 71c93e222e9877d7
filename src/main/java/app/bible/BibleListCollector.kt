/*
 * Suspends indefinitely, collecting verse results and handing each emitted list to the adapter's
 * verses field and its differ.
 */
@file:JvmName("BibleListCollector")

package app.bible

import com.talvirel.methodisthymnbook.bible.BibleDetailsFragment
import kotlinx.coroutines.flow.collect

internal suspend fun BibleDetailsFragment.BibleListCollector() {
    bibleDetailsViewModel.repository.verseResults.collect { verse ->
        bibleDetailsAdapter.apply {
            verses = verse
            differ.submitList(verse)
        }
    }
}
