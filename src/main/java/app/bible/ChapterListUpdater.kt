/*
 * Publishes the numbers 1 through chapterCount into the repository's chapterList.
 */
package app.bible

internal class ChapterListUpdater(
    private val repository: BibleRepository,
    private val chapterCount: Int
) {
    suspend fun updateChapterList() {
        val chapters: MutableList<Int> = repository.loadChapterList(chapterCount)
        // Direct assignment is LiveData.setValue, so this must run on the main thread.
        repository.chapterList.value = chapters
    }
}
