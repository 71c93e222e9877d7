/*
 * Sends PostId.Loading into the view model's searchRequests once a fetched post has been stored.
 */
package app.posts

import com.talvirel.methodisthymnbook.posts.PostId

internal class EmitPostIdCoroutine(
    private val viewModel: PostViewModel) {
    suspend fun invokeSuspend() {
        viewModel.searchRequests.send(PostId.Loading)
    }
}
