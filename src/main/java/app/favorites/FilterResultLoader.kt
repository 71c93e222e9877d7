/*
 * Runs the favourites search for a pattern, swaps the matches into the caller's list and posts
 * their count to favCount.
 */
package app.favorites

class FilterResultLoader(
    private val repo: BibleFavRepository,
    private val searchText: String,
    private val results: MutableList<BibleVerse>
) {
    suspend fun run() {
        val filteredResults = repo.bibleDb.bibleFavDao().searchFavorites(searchText)
        results.clear()
        results.addAll(filteredResults)
        repo.favCount.postValue(filteredResults.size)
    }
}
