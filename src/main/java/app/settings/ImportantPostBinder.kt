/*
 * Sets the important post switch to each flagFlow value, suspending until that flow ends or
 * collection is cancelled.
 */
package app.settings

import com.talvirel.methodisthymnbook.settings.DFragmentSettings
import kotlinx.coroutines.flow.collect

internal suspend fun bindImportantPost(fragment: DFragmentSettings) {
    fragment.viewModel.flagFlow
        .collect { enabled ->
            fragment.requireBinding().importantPostSwitch.isChecked = enabled
        }
}
