/*
 * Collects the view model's search requests and shows an error toast for each PostId.Error. Other
 * values are ignored, and nothing is shown if the activity is null.
 */
package app.posts

import app.history.extensions.showErrorToast
import com.talvirel.methodisthymnbook.posts.FragmentPostDetails
import com.talvirel.methodisthymnbook.posts.PostId
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow

class PostIdCollector(private val details: FragmentPostDetails) {

    suspend fun collect() {
        // receiveAsFlow hands each channel element to a single collector, and collect suspends
        // until the channel closes or the coroutine is cancelled.
        details.postViewModel.searchRequests.receiveAsFlow()
                .collect {
                    if (it != PostId.Empty && it is PostId.Error) {
                        details.activity?.showErrorToast(it.errorMessage)
                    }
                }
    }
}
