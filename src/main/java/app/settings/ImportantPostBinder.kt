package app.settings

import com.talvirel.methodisthymnbook.settings.DFragmentSettings

/**
 * Suspends while collecting; each emitted value overwrites the switch state, including user
 * toggles not yet saved.
 */
internal suspend fun bindImportantPost(fragment: DFragmentSettings) {
    fragment.viewModel.importantPost
        .collect { enabled ->
            fragment.requireBinding().importantPost.isChecked = enabled
        }
}
