/*
 * Records a view of a post after a two-second delay by enqueuing the postStat call on the view
 * model's cache, then ignores the outcome.
 */
package app.posts

import com.talvirel.methodisthymnbook.retrofit.poststats.PostStatModel
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Updates the post views stat after a few seconds.*/
 suspend fun updatePostViewStat(viewModel: PostViewModel, postId: String, postTitle: String, updateDate: String) {

    // If the calling coroutine is cancelled during this delay, the stat is never sent.
    delay(2000)

    val postStatRepository = viewModel.cache

    postStatRepository
        .postStat(postId, "VIEWS", "MHB", postTitle, updateDate)
        .enqueue(object : Callback<PostStatModel> {
            override fun onResponse(
                call: Call<PostStatModel>,
                response: Response<PostStatModel>
            ) {
            }

            override fun onFailure(call: Call<PostStatModel>, t: Throwable) {}
        })
}
