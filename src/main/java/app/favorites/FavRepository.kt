/*
 * Holds the shared state for hymn favourites: the two databases, the background jobs, LiveData for
 * existence and count, and rendezvous channels exposed as flows for messages and action results.
 * The search results combine the search text with the observed list of all favourites, so a change
 * to either produces a new list. checkIfFavExist and the extension functions for setting, deleting
 * and filtering all work on this state.
 */
package app.favorites

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.result.ActionResult
import com.talvirel.methodisthymnbook.favorites.FavouriteDatabase
import com.talvirel.methodisthymnbook.favorites.OldFavouriteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavRepository(
    myDatabase: FavouriteDatabase,
    dbOld: OldFavouriteDatabase
) {
    @JvmField
    internal val database = myDatabase
    @JvmField
    internal val oldDatabase = dbOld
    internal var loadJob: Job? = null
    internal var checkJob: Job? = null
    internal var saveJob: Job? = null

    val exists = MutableLiveData<Boolean>()

    /**
     * Unbuffered channel, so send suspends until a collector of searchQuery takes the value.
     */
    internal val searchInput = Channel<String>()
    val searchQuery = searchInput.receiveAsFlow()

    internal val statusInput = Channel<ActionResult>()
    val status = statusInput.receiveAsFlow()

    private val cachedFavs = database.favouriteDao().observeAll()
    val favCount = MutableLiveData<Int>()

    val searchText = MutableLiveData("")

    // a non-blank search returns a list that is filled on the IO dispatcher before it is emitted
    val allFavSearchResults = combine(searchText.asFlow(), cachedFavs) { search, cacheData ->
        val filteredData = mutableListOf<HymnFavorite>()
        // Whitespace-only text counts as blank, so it yields the whole cached list and leaves
        // favCount unchanged.
        if (search.isNotBlank() && search.isNotEmpty() && search != "") {
            // Wraps the text in % wildcards for searchByTitle, e.g. "love" becomes "%love%".
            val query = "%$search%"
            // The list is filled before it is returned, so a collector sees the complete results.
            withContext(Dispatchers.IO) {
                allSongFilterResult(query, filteredData)
            }
            filteredData as MutableList<HymnFavorite>
        } else {
            cacheData
        }
    }

    fun checkIfFavExist(songData: HymnFavorite) {
        // Cancelling the previous check keeps a slower earlier lookup from posting after the
        // latest one.
        checkJob?.cancel()
        checkJob = CoroutineScope(Dispatchers.IO).launch {
            val id = database.favouriteDao().findIdByHymn(songData.hymnNumber, songData.hymnType)
            val exist = id != null

            exists.postValue(exist)

            Log.d("FavRepository", "num: ${songData.hymnNumber}")
            Log.d("FavRepository", "type: ${songData.hymnType}")
            Log.d("FavRepository", "if exist: $exist")
        }
    }

    val searchResults get() = allFavSearchResults
}
