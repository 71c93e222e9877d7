/*
 * Looks up one document in the Firestore posts collection by id and reports the outcome through
 * the view model. A snapshot with data is mapped to PostModel, stored in currentPost, and followed
 * by PostId.Loading; a snapshot without data sends a fixed error, and a failed request sends
 * "Error: " plus the exception message. The Task listeners are not suspending, so each send runs
 * in its own coroutine launched in viewModelScope.
 */
package app.posts

import androidx.lifecycle.viewModelScope
import com.talvirel.methodisthymnbook.posts.PostId
import com.talvirel.methodisthymnbook.posts.PostModel
import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.launch

internal class FetchPostByIdCoroutine(
    private val viewModel: PostViewModel,
    private val postId: String,
) {
    fun invokeSuspend() {
        // An empty id skips the request, so neither currentPost nor searchRequests changes.
        if (postId != "") {
            val docRef: DocumentReference = viewModel.firestore.collection("posts").document(postId)
            docRef.get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot.data != null) {
                        // If mapping yields null, the listener returns without storing or sending
                        // anything.
                        val post = snapshot.toObject(PostModel::class.java) ?: return@addOnSuccessListener

                        viewModel.currentPost.value = post
                        viewModel.viewModelScope.launch { EmitPostIdCoroutine(viewModel).invokeSuspend() }
                    } else {
                        viewModel.viewModelScope.launch { EmitErrorCoroutine(viewModel).invokeSuspend() }
                    }
                }
                .addOnFailureListener { e ->
                    val message = "Error: ${e.message}"
                    viewModel.viewModelScope.launch { ReportFetchErrorCoroutine(viewModel, message).invokeSuspend() }
                }
        }
    }
}

/**
 * Sends a message built by the caller, such as "Error: timeout" from a failed fetch, as
 * PostId.Error.
 */
internal class ReportFetchErrorCoroutine(
    private val viewModel: PostViewModel,
    private val message: String) {
    suspend fun invokeSuspend() {
        viewModel.searchRequests.send(PostId.Error(message))
    }
}
