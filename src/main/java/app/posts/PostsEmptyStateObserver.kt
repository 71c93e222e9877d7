/*
 * Four seconds after run starts, shows the empty-state container while emptyCount is below 1 and
 * hides it otherwise, updating on every change.
 */
package app.posts

import android.view.View
import kotlinx.coroutines.flow.collect
import com.talvirel.methodisthymnbook.posts.FragmentPosts
import kotlinx.coroutines.delay

class PostsEmptyStateObserver(private val posts: FragmentPosts) {

    suspend fun run() {
        delay(4000)

        posts.postsViewModel
            .emptyCount
            .collect {
                posts.binding.emptyContainer.visibility = if (it >= 1) View.GONE else View.VISIBLE
            }
    }
}
