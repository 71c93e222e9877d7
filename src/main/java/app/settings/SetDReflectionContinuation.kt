/*
 * Persists the daily-reflection flag asynchronously in the view model's scope.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun SettingsViewModel.setDReflection(reflection: Boolean): Job {
    // The returned Job can be joined to await the write; clearing the view model cancels it.
    return viewModelScope.launch {
        repository.getDataStore(repository.context).edit { preferences ->
            preferences[FirebaseSharedPref.PrefKeys.dailyReflectionKey] = reflection
        }
    }
}
