/*
 * Sends a fixed PostId.Error message into the view model's searchRequests when run from a
 * coroutine.
 */
package app.posts

import com.talvirel.methodisthymnbook.posts.PostId

internal class EmitErrorCoroutine(
    private val viewModel: PostViewModel) {
    suspend fun invokeSuspend() {
        viewModel.searchRequests.send(PostId.Error("Error fetching post with requested id"))
    }
}
