package app.posts

import com.talvirel.methodisthymnbook.posts.PostId

internal class EmitErrorCoroutine(
    private val viewModel: PostViewModel) {
    suspend fun invokeSuspend() {
        // Emitted when the post document exists but has no data.
        viewModel.postId.emit(PostId.Error("Error fetching post with requested id"))
    }
}
