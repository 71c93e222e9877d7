/*
 * Sets the daily reflection switch to each reflectionFlow value, suspending until that flow ends
 * or collection is cancelled.
 */
package app.settings

import com.talvirel.methodisthymnbook.settings.DFragmentSettings
import kotlinx.coroutines.flow.collect

internal suspend fun bindDailyReflection(fragment: DFragmentSettings) {
    fragment.viewModel.reflectionFlow
        .collect { enabled ->
            fragment.requireBinding().dailyReflectionSwitch.isChecked = enabled
        }
}
