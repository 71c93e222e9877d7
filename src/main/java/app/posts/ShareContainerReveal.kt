/*
 * Waits two seconds, then fades the post details share container into view. Cancelling during the
 * wait leaves it unchanged.
 */
package app.posts

import android.view.View
import app.history.extensions.fadeInVisibilityWithDefault
import com.talvirel.methodisthymnbook.posts.FragmentPostDetails
import kotlinx.coroutines.delay

class ShareContainerReveal(private val details: FragmentPostDetails) {
    suspend fun reveal() {
        delay(2000)
        details.binding.shareContainer.fadeInVisibilityWithDefault(View.VISIBLE)
    }
}
