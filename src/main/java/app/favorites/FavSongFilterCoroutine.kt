/*
 * Replaces the caller's list with the title matches and posts their count to favCount.
 */
package app.favorites

suspend fun FavRepository.allSongFilterResult(
    search: String, results : MutableList<HymnFavorite>
) {
    val list = database.favouriteDao().searchByTitle(search)
    results.clear()
    results.addAll(list)
    favCount.postValue(list.size)
}
