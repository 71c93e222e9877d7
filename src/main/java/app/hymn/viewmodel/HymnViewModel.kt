/*
 * Holds the hymn list screen's state by wrapping HymnRepository for hymn lists and titles and the
 * settings repository for stored settings, and exposes them as LiveData and flows. On creation it
 * starts the update check on a background dispatcher and, after a two-second delay, attaches
 * AdsValueListener to the "ads" database node. Several members are aliases of one object:
 * currentHymnLive is currentHymn, allBrinetixFlow and results are allMhbFlow, and emitState calls
 * setHymnState.
 */
package app.hymn.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.hymn.repo.HymnRepository
import app.settings.FirebaseSharedPref
import app.settings.SortOrder
import app.settings.VerseOfTheDayRepository
import app.hymn.model.HymnEntry

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import unnamed.ItemComparator

class HymnViewModel(application: Application) : AndroidViewModel(application) {

    val app = application
    private val database = FirebaseDatabase.getInstance()
    private val localDb = FirebaseSharedPref.companion.getInstance(application)
    val repository = VerseOfTheDayRepository.Companion.getInstance(application)
    var loadJob: Job? = null
    /**
     * Where HymnDisplaySubscriber records a viewed hymn: the stats server's telleZo.php.
     */
    var detailsApi: DetailsApi? = HymnStatApi(this)
    val stats = repository.settingsFlow.asLiveData()
    private val hymnStateLive = MutableLiveData<SearchUiState>()
    val uiState = hymnStateLive.asFlow()
    private val dataManager = HymnRepository.getInstance(application)
    val isLoading = MutableStateFlow(false)
    var hymnTypeLive: LiveData<String> = dataManager.typeLiveData
    private val selectedHymnNumber = MutableStateFlow("")
    val currentHymn = MutableLiveData(HymnEntry(0, "", "", "", "", 0, ""))
    val currentHymnLive = currentHymn
    val hymnStatusLive: LiveData<String> = dataManager.titleLiveData
    val dialogVisibleFlow = MutableStateFlow(false)
    val dialogVisible: Flow<Boolean> = dialogVisibleFlow
    private val sortingOrderFlow = localDb.sortOrder
    var hymnCountLive = MutableLiveData(0)
    /**
     * combine re-runs whenever the stored sort order emits, since flowOf("") contributes one
     * constant value. Each emission yields dataManager.currentBrinetix unchanged for NUMBERS or
     * sorted with ItemComparator(0) or ItemComparator(1), and posts the list size to
     * hymnCountLive.
     */
    val allMhbFlow = sortingOrderFlow.combine(flowOf("")) { sortingOrder, _ ->
        when (sortingOrder) {
            SortOrder.NUMBERS -> dataManager.currentBrinetix
            SortOrder.ALPHABETICALLY -> dataManager.currentBrinetix.sortedWith(ItemComparator(0))
            SortOrder.STANZAS -> dataManager.currentBrinetix.sortedWith(ItemComparator(1))
        }.also { list -> hymnCountLive.postValue(list.size) }
    }

    private var adsRef: DatabaseReference? = null
    private var adsListener: ValueEventListener? = null

    private fun launchAds() {
        // If the view model is cleared during the delay, viewModelScope is cancelled and no
        // listener is ever added, so adsRef stays null.
        viewModelScope.launch {
            delay(2000)
            val ref = database.getReference("ads")
            adsListener = ref.addValueEventListener(AdsValueListener(this@HymnViewModel))
            adsRef = ref
        }
    }

    val allBrinetixFlow = allMhbFlow
    val results = allMhbFlow

    fun observeTelleZo() = repository.settingsFlow.asLiveData()

    fun setCurrentHymnListByType(type: String) = viewModelScope.launch(Dispatchers.IO) {
        dataManager.setCurrentHymnListByType(type)
    }

    /**
     * A non-null status is shown directly, while null restores the repository's currentTitle and
     * logs that title as a SELECT_CONTENT analytics event.
     */
    fun selectHymnType(status: String?) {
        if (status != null) {
            dataManager.titleLiveData.value = status
        } else {
            dataManager.titleLiveData.value = dataManager.currentTitle
            val context = app
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, dataManager.currentTitle)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "brinetix_frag")
            if (context != null) {
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
            }
        }
    }

    fun setHymnState(state: SearchUiState) = viewModelScope.launch { hymnStateLive.value = state }

    fun emitState(state: SearchUiState) = setHymnState(state)

    /**
     * dataManager is cleared here, and the ads listener registered in launchAds is detached from
     * the "ads" reference.
     */
    override fun onCleared() {
        dataManager.cancelFetch()
        adsListener?.let { adsRef?.removeEventListener(it) }
    }

    /**
     * postValue delivers the hymn to observers later on the main thread, while selectedHymnNumber
     * is set at once, so the two can briefly differ.
     */
    fun setCurrentHymnData(data: HymnEntry) = viewModelScope.launch {
        currentHymnLive.postValue(data)
        selectedHymnNumber.value = "${data.hymnNumber}"
    }

    init {
        // The update check runs on Dispatchers.IO because it opens an HTTP connection, and
        // launchAds does not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            AppUpdateCheck(this@HymnViewModel).run()
        }
        launchAds()
    }
}

typealias HymnListViewModel = HymnViewModel
