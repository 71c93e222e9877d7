/*
 * Handles a swipe-to-refresh on the posts screen. With a network available, it asks the fragment
 * to reload through setPostRV(true) and returns without touching the spinner. Otherwise it shows a
 * message if the fragment is still attached to an activity, and stops the spinner itself.
 */
package app.posts;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.history.ConnectionUtils;

import com.talvirel.methodisthymnbook.posts.FragmentPosts;

public final class RefreshPostsListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentPosts postsFragment;

    public RefreshPostsListener(FragmentPosts fragmentPosts) {
        this.postsFragment = fragmentPosts;
    }

    @Override
    public final void onRefresh() {
        Context context = this.postsFragment.getContext();
        // A detached fragment has a null context, and that null is passed on as is to the network
        // check.
        if (ConnectionUtils.isNetworkAvailable(context != null ? context.getApplicationContext() : null)) {
            this.postsFragment.setPostRV(Boolean.TRUE);
            return;
        }
        FragmentActivity activity = this.postsFragment.getActivity();
        if (activity != null) {
            ConnectionUtils.showMessage(activity, "Please put on internet connection and try again");
        }
        SwipeRefreshLayout swipeRefreshLayout = FragmentPosts.getBinding(this.postsFragment).swipeRefresh;
        swipeRefreshLayout.setRefreshing(false);
    }
}
