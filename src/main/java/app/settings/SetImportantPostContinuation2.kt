/*
 * Persists the important-post flag asynchronously in the view model's scope.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun SettingsViewModel.setImportantPost(important: Boolean): Job {
    return viewModelScope.launch {
        // edit applies the change as one atomic read-modify-write and suspends until DataStore has
        // written it.
        repository.getDataStore(repository.context).edit { preferences ->
            preferences[FirebaseSharedPref.PrefKeys.importantPostKey] = important
        }
    }
}
