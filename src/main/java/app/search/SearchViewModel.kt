/*
 * Passes hymn-book selection, query, results and match counts between SearchRepository and the UI
 * layer. The Room search database is created once and shared through DatabaseSearch, and its DAO
 * feeds the repository; most fields re-expose repository LiveData and flows unchanged.
 */
package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.hymn.model.HymnEntry
import com.talvirel.methodisthymnbook.search.DatabaseSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Locking on DatabaseSearch makes concurrent creations share one instance: the first builds
     * "searchHistoryDb" and stores it with updateDbInstance, and later ones get it from
     * getInstance.
     */
    private val database = synchronized(DatabaseSearch) {
	    DatabaseSearch.getInstance()
            ?:Room.databaseBuilder(
                application.applicationContext,
                DatabaseSearch::class.java, "searchHistoryDb"
            ).build().apply {
                DatabaseSearch.updateDbInstance(this)
            }
    }
    val repository = SearchRepository(database.searchDao(), application)
    private val stateFlow = Channel<SearchState>()

    override fun onCleared() {

        // Cancels the job the repository holds, if one is set.
        repository.job?.cancel()
    }

	val query = repository.queryLiveData

    /**
     * Runs in viewModelScope, so the repository's long-running collection stops when the view
     * model is cleared.
     */
    fun setCurrentHymnListByType(type: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.setCurrentHymnListByType(type)
    }

    fun setType(type: String) = setCurrentHymnListByType(type)

	val hymnCount: LiveData<Int> = repository.hymnCount
	/**
	 * The same LiveData object as hymnCount, under a second name.
	 */
	val resultCount: LiveData<Int> = hymnCount


    val searchResults:Flow< List<HymnEntry>> = repository.searchResults
    /**
     * Emits the type string of the loaded list, not the results themselves.
     */
    val searchResultsLiveData:LiveData<String> = repository.searchTypeFlow.asLiveData()

}
