package app.favorites

/**
 * Toggles: an existing entry with the same chapter and verse range is removed, otherwise the verse
 * is inserted, then the new state is checked and announced.
 */
suspend fun BibleFavRepository.setFavourite(fav: BibleVerse) {
    val dao = bibleDb.getIntService()
    val savedFav = dao.findFavoriteId(fav.chapterNumber, fav.startVerse, fav.endVerse)
    if (savedFav != null) { // if fav exist
        dao.deleteFavorite(fav.chapterNumber, fav.startVerse, fav.endVerse) // delete fav
        checkIfFavExist(fav)
        searchQueries.send("removed")
    } else { // if not then insert fav to db
        dao.insertFavorite(fav)
        checkIfFavExist(fav)
        searchQueries.send("inserted")
    }
}
