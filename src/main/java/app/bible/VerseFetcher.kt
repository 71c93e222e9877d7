/*
 * Replaces the given list's contents with the DAO's verses for start, end and pattern, then posts
 * the list and its size to the repository.
 */
package app.bible

internal class VerseFetcher(
    private val repository: BibleRepository,
    private val list: MutableList<Verse?>,
    private val start: Int,
    private val end: Int,
    private val pattern: String?
) {

    suspend fun fetch() {
        list.clear()
        val verses = repository.bibleDao.loadVerses(start, end, pattern)
        list.addAll(verses)
        repository.verses.postValue(list)
        repository.verseCount.postValue(list.size)
    }
}
