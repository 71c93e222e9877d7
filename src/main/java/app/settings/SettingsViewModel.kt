/*
 * Exposes the repository's settings to the UI as Flows and LiveData, and writes changed settings
 * back to its DataStore. Reads are wired once at construction from the repository. The setters
 * launch their own edit in viewModelScope, or delegate to one that does, and return the Job, so a
 * write runs asynchronously unless the caller joins it.
 */
package app.settings

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every flow and setter below goes through this repository, and Kotlin initialises properties
     * in declaration order, so it must stay first.
     */
    val repository: FirebaseSharedPref = FirebaseSharedPref.companion.getInstance(application)
    /**
     * Writable side of stringData; outside callers see only the read-only LiveData.
     */
    internal val mutableValue = MutableLiveData<String>()
    val stringData: LiveData<String> = mutableValue

    /**
     * Launched during construction, before the properties below are initialised; cancelled when
     * the view model is cleared.
     */
    init { viewModelScope.launch { SetSourceTextCoroutine(this@SettingsViewModel) } }

    @JvmField val dataFlow: Flow<SortOrder> = repository.sortOrder
    private val settingsFlow: Flow<ThemeMode> = repository.themeMode
    val fontSizeFlow: Flow<Int> = repository.detailsTextSize
    /**
     * asLiveData collects fontSizeFlow only while the LiveData has active observers.
     */
    @JvmField val fontSizeData: LiveData<Int> = fontSizeFlow.asLiveData()
    val reflectionFlow: Flow<Boolean> = repository.dailyReflection
    private val lyricsSearchFlow: Flow<Boolean> = repository.searchByTitle
    private val titleSearchFlow: Flow<Boolean> = repository.searchByBody
    private val pageLayoutFlow: Flow<String> = repository.pageLayout
    val pageLayoutData: LiveData<String> = pageLayoutFlow.asLiveData()
    /**
     * importantPostData is backed by lightTheme (the search-by-body flag), and reflectionData by
     * searchByBody (the search-by-title flag).
     */
    @JvmField val importantPostData: LiveData<Boolean> = repository.lightTheme.asLiveData()
    @JvmField val reflectionData: LiveData<Boolean> = repository.searchByBody.asLiveData()
    val importantPostFlow: Flow<Boolean> = repository.darkTheme
    val flagFlow: Flow<Boolean> = repository.systemTheme
    val dataStringFlow: Flow<String> = repository.postDocId

    /**
     * No range check is applied, so any Int is stored as given.
     */
    fun setFontSize(size: Int): Job {
        return viewModelScope.launch {
            repository.getDataStore(repository.context).edit { preferences ->
                preferences[FirebaseSharedPref.PrefKeys.detailsTextSizeKey] = size
            }
        }
    }

    /**
     * Stores under searchByBodyKey, the same key BooleanSettingFlow2 reads with a default of true.
     */
    fun setLyricsSearch(enabled: Boolean): Job {
        return viewModelScope.launch {
            repository.getDataStore(repository.context).edit { preferences ->
                preferences[FirebaseSharedPref.PrefKeys.searchByBodyKey] = enabled
            }
        }
    }

    /**
     * The layout string is stored as given, with no validation.
     */
    fun setPageLayout(pageLayout: String): Job {
        return viewModelScope.launch {
            repository.getDataStore(repository.context).edit { preferences ->
                preferences[FirebaseSharedPref.PrefKeys.pageLayoutKey] = pageLayout
            }
        }
    }

    /** The search-by-body chip of the settings sheet (SettingsCheckedListener action 0). */
    fun setSecondaryOption(enabled: Boolean): Job = setLyricsSearch(enabled)

    /** The search-by-title chip of the settings sheet (SettingsCheckedListener action 1). */
    fun setPrimaryOption(enabled: Boolean): Job = setTitleSearch(enabled)

    /**
     * Stores under searchByTitleKey; reached directly or through setPrimaryOption.
     */
    fun setTitleSearch(enabled: Boolean): Job {
        return viewModelScope.launch {
            repository.getDataStore(repository.context).edit { preferences ->
                preferences[FirebaseSharedPref.PrefKeys.searchByTitleKey] = enabled
            }
        }
    }
}
