/*
 * Scrolls the posts list back to position 0 on click. It jumps instantly when the fragment's
 * isLoading flag is set, which happens once the first visible row is past 60, and animates the
 * scroll otherwise.
 */
package app.posts;

import android.view.View;

import com.talvirel.methodisthymnbook.posts.FragmentPosts;

public final class ScrollToTopListener implements View.OnClickListener {
    public final FragmentPosts postsFragment;

    public ScrollToTopListener(FragmentPosts fragmentPosts) {
        this.postsFragment = fragmentPosts;
    }

    @Override
    public final void onClick(View view) {
        if (this.postsFragment.isLoading) {
            FragmentPosts.getBinding(this.postsFragment).postsRV.scrollToPosition(0);
        } else {
            FragmentPosts.getBinding(this.postsFragment).postsRV.smoothScrollToPosition(0);
        }
    }
}
