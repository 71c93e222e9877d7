/*
 * Checks connectivity once, one second after run starts, and fades the no-data view in when
 * offline or out when online; it does not check again later.
 */
package app.posts

import android.view.View
import app.history.fade
import app.history.isConnected
import com.talvirel.methodisthymnbook.posts.FragmentPosts
import kotlinx.coroutines.delay

class PostsNetworkCheck(private val posts: FragmentPosts) {

    suspend fun run() {
        delay(1000)
        val context = posts.context
        val binding = posts.binding
        if (!isConnected(context?.applicationContext)) {
            binding.noData.fade(View.VISIBLE)
        } else {
            binding.noData.fade(View.GONE)
        }
    }
}
