/*
 * Subscribes to a live Firestore query of posts and mirrors its changes into the view model. The
 * query keeps documents whose public and mhb fields are both true, orders them by priority and
 * then realDate, both descending, and caps the result at 100. The document changes in each
 * snapshot are applied in order through insertPost, updatePost or deletePost, and emptyCount is
 * then set to the size of allPosts. The listener registration is stored in verseListener, and a
 * snapshot that arrives as null without an error is logged to Firebase Analytics.
 */
package app.posts

import android.os.Bundle
import com.talvirel.methodisthymnbook.posts.PostModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.Query

internal class FetchPostsCoroutine(
    private val viewModel: PostViewModel,
) {
    fun invokeSuspend() {

        val query: Query = viewModel.firestore.collection("posts")
            .whereEqualTo("public", true)
            .whereEqualTo("mhb", true)
            .orderBy("priority", Query.Direction.DESCENDING)
            .orderBy("realDate", Query.Direction.DESCENDING)
            .limit(100)

        // Calling this again replaces the stored registration with a new one.
        viewModel.verseListener = query.addSnapshotListener(
            EventListener { snapshots, e ->
                if (e != null) {
                    // Listener errors are dropped silently; no change is applied and emptyCount
                    // stays as it was.
                    return@EventListener
                }

                if (snapshots != null) {
                    for (dc in snapshots.documentChanges) {
                        // The model carries the Firestore document id
                        val id = dc.document.id
                        // REMOVED changes are mapped too, so the removed post can be matched by
                        // value in deletePost and allPosts.
                        val new = dc.document.toObject(PostModel::class.java).copy(postId = id)
                        // Changes are handled one at a time in the order Firestore reports them,
                        // so an add and a later modify in one batch are applied in that sequence.
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                viewModel.insertPost(new)
                            }
                            DocumentChange.Type.MODIFIED -> {
                                viewModel.updatePost(new)
                            }
                            DocumentChange.Type.REMOVED -> {
                                viewModel.deletePost(new)
                                // Removal from allPosts relies on equality with the stored
                                // entry, which includes the copied postId and every other
                                // field.
                                viewModel.allPosts.remove(new)
                            }
                        }
                    }
                    // Set once per snapshot after the whole batch, not once per change; for
                    // example, two removals from five stored posts leave 3 if both entries
                    // matched.
                    viewModel.emptyCount.value = viewModel.allPosts.size

                } else {
                    val appContext = viewModel.application
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "fetchPostFromFireStore:  Null Value")
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "FetchPostError")
                    // Without an application the event is dropped, and nothing else reports the
                    // null snapshot.
                    if (appContext != null) {
                        FirebaseAnalytics.getInstance(appContext)
                            .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                    }
                }
            }
        )
    }
}
