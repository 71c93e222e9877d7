/*
 * Holds the data side of Bible verse favourites: the database flow, a search text, result channels
 * and background jobs. allFavSearchResults combines the search text with the stored favourites and
 * emits again when either one changes. checkIfFavExist reports through favoriteState whether a
 * verse is stored. oldToNewFav moves convertible rows from the old favourites database into this
 * one.
 */
package app.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.result.ActionResult
import com.talvirel.methodisthymnbook.favorites.DatabaseBibleFav
import com.talvirel.methodisthymnbook.favorites.OldFavouriteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

typealias RepositoryBibleFav = BibleFavRepository

class BibleFavRepository(
    myDatabase: DatabaseBibleFav,
    dbOld: OldFavouriteDatabase
) {

    @JvmField
    var loadJob: Job? = null
    @JvmField
    var job: Job? = null
    var favCheckJob: Job? = null

    val bibleDb = myDatabase
    val oldDb = dbOld

    // LiveData
    val favoriteState = MutableLiveData<Boolean>()

    // Channels (actions)
    internal val searchQueries = Channel<String>()
    val searchFlow: Flow<String> = searchQueries.receiveAsFlow()

    internal val actionChannel = Channel<ActionResult>()
    /**
     * receiveAsFlow hands each sent value to only one collector, so two collectors of this flow
     * would split the results between them.
     */
    val actionFlow: Flow<ActionResult> = actionChannel.receiveAsFlow()

    // LiveData
    val favCount = MutableLiveData<Int>()

    // Source flow (DB)
    val allFavFlow: Flow<List<BibleVerse>> =
        myDatabase.bibleFavDao().getFavoritesFlow()

    val searchText = MutableLiveData("")

    val allFavSearchResults: Flow<List<BibleVerse>> =
        combine(searchText.asFlow(), allFavFlow) { search, allFavFlow ->
            allFavFilterResult(search, allFavFlow)
        }

    // For a non-blank search, returns the list once the database query has filled it
    private suspend fun allFavFilterResult(search: String, allFavFlow: List<BibleVerse>): List<BibleVerse> {
        // Wraps the text in % signs before it goes to the DAO search; for example, "psalm" becomes
        // "%psalm%".
        val searchQuery = "%$search%"
        // Blank text, such as text of only spaces, skips the query and returns the stored list as
        // it came from the flow.
        if (search.isNotBlank() && search.isNotEmpty() && search != "") {
            val filteredList = ArrayList<BibleVerse>()
            // The list is returned after the query has filled it on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // The loader fills filteredList in place and posts its size to favCount, so only
                // non-blank searches update that count.
                FilterResultLoader(this@BibleFavRepository, searchQuery, filteredList).run()
            }
            return filteredList
        }
        return allFavFlow
    }

    fun checkIfFavExist(favModelBible: BibleVerse) {
        // Cancel any previous check job
        favCheckJob?.cancel()

        // Launch a new check job
        favCheckJob = CoroutineScope(Dispatchers.IO).launch {
            val existingId = bibleDb.bibleFavDao().findFavoriteId(
                favModelBible.chapterNumber,
                favModelBible.startVerse,
                favModelBible.endVerse
            )
            // postValue can be called from this IO coroutine; a found id for the same chapter and
            // verse range gives true.
            favoriteState.postValue(existingId != null)
        }
    }

    suspend fun oldToNewFav() {

        val oldList = oldDb.oldFavDao().getAll()
        if (oldList.isEmpty()) return

        oldList.forEach { old ->
            val bookId = old.cid?.toInt()
            val bookTitle = old.title
            // Each field is read only when the earlier ones are present, so one missing value
            // leaves every later one null and the row is skipped.
            val chapterNo = if (bookId != null && bookTitle != null) old.cnum?.toInt() else null
            val chapterId = if (chapterNo != null) old.verse?.toInt() else null

            val newFav = if (bookId != null && bookTitle != null && chapterNo != null && chapterId != null) {
                BibleVerse(
                    0,
                    bookId,
                    bookTitle,
                    chapterNo,
                    chapterId,
                    "Verse text not available, please kindly re-add this verse to get the verse text."
                )
            } else {
                null
            }

            newFav?.let {
                bibleDb.bibleFavDao().insertFavorite(it)
            }
        }

        // This runs after the loop, so old rows that could not be converted are deleted as well.
        oldDb.oldFavDao().deleteAll()
    }

    fun checkIfFavExists(favModelBible: BibleVerse) = checkIfFavExist(favModelBible)

    suspend fun migrateOldFavs() = oldToNewFav()

}
