/*
 * Saves a sort order by editing the repository's preferences DataStore with a transform built from
 * the order's enum name, suspending until the edit finishes.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

suspend fun SetSortOrderCoroutine(settingsViewModel: SettingsViewModel, sortOrder: SortOrder)
{
    settingsViewModel.repository.getDataStore(settingsViewModel.repository.context)
        .edit(SetSortOrderContinuation(sortOrder.name, null) as suspend (MutablePreferences) -> Unit)
}
