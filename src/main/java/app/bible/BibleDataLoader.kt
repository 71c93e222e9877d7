/*
 * Loads the verses for the repository's current book and chapter, then runs an
 * UpdateVerseListCoroutine built from them on the IO dispatcher and suspends until it finishes.
 */
package app.bible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BibleDataLoader(private val repository: BibleRepository) {
    suspend fun setCurrentBibleData() {
        val verseList = repository.fetchAllVerses()
        withContext(
            Dispatchers.IO,
            UpdateVerseListCoroutine(repository, verseList, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
