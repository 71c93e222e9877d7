@file:JvmName("BibleFavSetCoroutine")

package app.favorites

/**
 * Toggles: an existing entry with the same chapter and verse range is removed, otherwise the verse
 * is inserted, then the new state is checked and announced.
 */
suspend fun RepositoryBibleFav.setFavourite(fav: BibleVerse) {
    val dao = bibleDb.bibleFavDao()
    val savedFav = dao.findFavoriteId(fav.chapterNumber, fav.startVerse, fav.endVerse)
    if (savedFav != null) { // if fav exist
        dao.deleteFavorite(fav.chapterNumber, fav.startVerse, fav.endVerse) // delete fav
        checkIfFavExists(fav)
        searchQueries.send("removed")
    } else { // if not then insert fav to db
        dao.insertFavorite(fav)
        checkIfFavExists(fav)
        searchQueries.send("inserted")
    }
}
