package app.posts

import app.history.extensions.showErrorToast
import com.talvirel.methodisthymnbook.posts.FragmentPostDetails
import com.talvirel.methodisthymnbook.posts.PostId
import kotlinx.coroutines.flow.collect

class PostIdCollector(private val details: FragmentPostDetails) {

    suspend fun collect() {
        c0.c.z.a.d0(details.postViewModel.searchRequests)
                .collect {
                    // Only Error values show a toast; Empty and every other value are ignored.
                    if (it != PostId.Empty && it is PostId.Error) {
                        // No toast is shown when the fragment has no activity.
                        details.activity?.showErrorToast(it.errorMessage)
                    }
                }
    }
}
