package com.talvirel.methodisthymnbook.posts

import android.view.View

/**
 * Starts the postponed enter transition of the posts screen.
 */
class StartTransitionRunnable(private val view: View, private val posts: FragmentPosts) :
    Runnable {

    /**
     * Runs once from the one-shot pre-draw listener, ending the postponement set in onViewCreated.
     */
    override fun run() {
        posts.startPostponedEnterTransition()
    }
}
