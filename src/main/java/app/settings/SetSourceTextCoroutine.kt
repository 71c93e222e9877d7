package app.settings

/**
 * Suspends for as long as selectTheme keeps emitting, handing each value to cor20.
 */
suspend fun SetSourceTextCoroutine(settingsViewModel: SettingsViewModel)
{
    settingsViewModel.repository.selectTheme.collect(cor20(settingsViewModel))
}
