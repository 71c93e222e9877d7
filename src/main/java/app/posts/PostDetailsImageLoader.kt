/*
 * Converts the currentPost LiveData to a flow and passes each post to PostImageCollector, which
 * reaches the fragment through this loader's details.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.posts

import androidx.lifecycle.asFlow
import com.talvirel.methodisthymnbook.posts.FragmentPostDetails

class PostDetailsImageLoader(val details: FragmentPostDetails) {

    suspend fun run() {
        details.postViewModel
            .currentPost
            .asFlow()
            .collect(PostImageCollector(this))
    }
}
