/*
 * Filters the hymns of one selected hymn book by a text query and exposes the matches as a flow. A
 * caller first picks a book with setCurrentHymnListByType, which copies that book's hymn list into
 * searchResultsFlow and records its type in searchTypeFlow. searchResults then combines that list
 * with the query LiveData and the searchEnabled flag, recomputing whenever any of them changes.
 * Each recomputation also sends an Idle or Searching state through a conflated channel, and a
 * non-empty query posts the match count to hymnCount.
 */
package app.search

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.hymn.model.HymnEntry
import app.hymn.repo.HymnRepository
import app.settings.FirebaseSharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SearchRepository(
    internal val searchDao: DaoSearch,
    application: Application
) {
    private val preferences = FirebaseSharedPref.companion.getInstance(application)
    private val hymnRepository = HymnRepository.getInstance(application)
    private val results = listOf<HymnEntry>()
    /**
     * CONFLATED keeps only the latest unreceived state, so send never suspends and older unread
     * states are dropped.
     */
    private val stateFlow = Channel<SearchState>(Channel.CONFLATED)
    /**
     * Starts as an empty list, so searchResults has a list to combine with before any hymn book is
     * loaded.
     */
    private val searchResultsFlow = MutableStateFlow(results)
    /**
     * Holds the type string of the loaded list; it reads "MHB" from the start, before any list has
     * been loaded.
     */
    internal val searchTypeFlow = MutableStateFlow("MHB")
    private val mhbBrinetix: Flow<List<HymnEntry>> = hymnRepository.mhbBrinetix
    private val ymhbBrinetix: Flow<List<HymnEntry>> = hymnRepository.yorubaBrinetix
    private val whbBrinetix: Flow<List<HymnEntry>> = hymnRepository.wesleyBrinetix
    private val canticles: Flow<List<HymnEntry>> = hymnRepository.canticles
    private val akokunBrinetix = hymnRepository.akokunBrinetix
    var job:Job? = null
    /**
     * Updated only for a non-empty query; an empty query leaves the previous count in place.
     */
    internal var hymnCount = MutableLiveData<Int>(0)
    internal val searchEnabled: Flow<Boolean> = preferences.lightTheme
    internal var queryLiveData  = MutableLiveData<String>("")
    /**
     * combine waits until each of the three sources has a value, then reruns this block whenever
     * any one emits, so a new query, a changed flag or a newly loaded book all refilter.
     */
    internal val searchResults=combine(
        queryLiveData.asFlow(),
        searchEnabled,
        searchResultsFlow){
            search,searchEnable,list->
        val selectedHymn= arrayListOf<HymnEntry>()
        // Preference is turned on: search by author and title
        if (searchEnable && (search != "" || search.isNotEmpty())) {
	            for (i in list) {
		            val author = i.author.toString().lowercase().trim()
		            val title = i.title.toString().lowercase().trim()
		            val queryLowerCase = search.lowercase().trim()
		            if (author.contains(queryLowerCase) || title.contains(queryLowerCase)) {
			            selectedHymn.add(i)
		            }
	            }
            }
        // Preference is turned off: search by author only
         else if(!searchEnable && (search != "" || search.isNotEmpty())) {
		    for (i in list) {
			    val authorLowerCase = i.author.toString().lowercase().trim()
			    val queryLowerCase = search.lowercase().trim()
			    if (authorLowerCase.contains(queryLowerCase)) {
				    selectedHymn.add(i)
			    }
		    }
	    }else {
            // Query is empty
            Log.d("SearchRepository","emptyList ")
	        setSearchState(SearchState.Idle.instance)
	        // Returns the shared empty list without updating hymnCount.
	        return@combine results
        }
        // Searching is sent even when no hymn matched.
        setSearchState(SearchState.Searching.instance)
        hymnCount.postValue(selectedHymn.size)

        // Return search results
        selectedHymn
    }

    /**
     * Each call launches a new coroutine on its own scope, so the caller is not suspended by
     * the send.
     */
    fun setSearchState(state: SearchState): Job =
         CoroutineScope(Dispatchers.IO).launch{
            stateFlow.send(state)

        }

    /**
     * Only the five listed type strings do anything; any other returns at once with no change.
     * collect suspends for as long as the chosen source keeps emitting and replaces the current
     * list on each emission, so the calling coroutine stays busy that whole time.
     */
    suspend fun setCurrentHymnListByType(type: String) {
        when (type) {
            "MHB" -> mhbBrinetix.collect{
                searchResultsFlow.value = it
                searchTypeFlow.value = "MHB"
            }
            "YMHB" -> ymhbBrinetix.collect{
                searchResultsFlow.value = it
                searchTypeFlow.value = "YMHB"
            }
            "WHB" -> whbBrinetix.collect{
                searchResultsFlow.value = it
                searchTypeFlow.value = "WHB"
            }
            "CANTICLES" -> canticles.collect{
                searchResultsFlow.value = it
                searchTypeFlow.value = "CANTICLES"
            }
            "AKOKUNS"-> akokunBrinetix.collect{
                searchResultsFlow.value = it
                searchTypeFlow.value = "AKOKUNS"
            }

        }
    }
}
