/*
 * For each post shown in the details fragment, starts a view-stat update when online, then after
 * three seconds loads the post image with Glide and fades it in.
 */
package app.posts

import android.view.View
import androidx.lifecycle.viewModelScope
import app.history.currentDate
import app.history.fade
import app.history.isConnected
import com.bumptech.glide.Glide
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.posts.PostModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PostImageCollector(private val loader: PostDetailsImageLoader) : FlowCollector<PostModel> {

    override suspend fun emit(value: PostModel) {

        if (isConnected(loader.details.context?.applicationContext)) {
            val viewModel = loader.details.postViewModel
            val postId = value.postId
            val title = value.title
            val date = currentDate()
            // Cancelling the previous job keeps only the newest post's stat update running in
            // viewModelScope.
            viewModel.loadJob?.cancel()

            viewModel.loadJob = viewModel.viewModelScope.launch {
                updatePostViewStat(viewModel, postId = postId, postTitle = title, updateDate = date)
            }
        }

        // Collection is sequential, so the next post waits until this delay and the image load
        // finish.
        delay(3000)
        loader.details.context?.applicationContext?.also {
            Glide.with(it).load(value.imgUrl).into(loader.details.binding.root.findViewById(R.id.postImg))
        }
        loader.details.binding.root.findViewById<View>(R.id.postImg).fade(View.VISIBLE)
    }
}
