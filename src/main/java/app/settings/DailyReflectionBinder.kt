package app.settings

import com.talvirel.methodisthymnbook.settings.DFragmentSettings

/**
 * Suspends for as long as the flow runs, so cancel the calling coroutine to stop updating the
 * switch.
 */
internal suspend fun bindDailyReflection(fragment: DFragmentSettings) {
    fragment.viewModel.dailyReflection
        .collect { enabled ->
            fragment.requireBinding().dailyReflection.isChecked = enabled
        }
}
