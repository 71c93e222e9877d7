package app.settings

import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as selectTheme keeps emitting, handing each value to the view model's share link.
 */
suspend fun SetSourceTextCoroutine(settingsViewModel: SettingsViewModel)
{
    settingsViewModel.repository.selectTheme.collect { settingsViewModel.mutableValue.postValue(it) }
}
