/*
 * Deletes the Bible favourite at a book, chapter and verse; any exception is sent as
 * ActionResult.ERROR on actionChannel.
 */
@file:JvmName("BibleFavDeleteCoroutine")

package app.favorites

import app.result.ActionResult

suspend fun RepositoryBibleFav.deleteFavWithNumAndType(book: Int, chapter: Int, verse: Int) {
    try {
        bibleDb.bibleFavDao().deleteFavorite(book, chapter, verse)
    } catch (e: Exception) {
        actionChannel.send(ActionResult.ERROR)
    }
}
