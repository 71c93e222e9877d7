/*
 * Reacts when the posts list comes to rest. It reads the first visible position and uses it to
 * toggle the fragment's scroll-up image and isLoading flag; ScrollToTopListener reads that flag to
 * choose a jump or a smooth scroll. Nothing happens while dragging or settling, or when the layout
 * manager is not a LinearLayoutManager.
 */
package app.posts;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.methodisthymnbook.posts.FragmentPosts;

public final class ScrollUpVisibilityListener extends RecyclerView.OnScrollListener {
    public final FragmentPosts postsFragment;

    public ScrollUpVisibilityListener(FragmentPosts fragmentPosts) {
        this.postsFragment = fragmentPosts;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (i == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                layoutManager = null;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                // This is -1 for an empty list, which hides the button and clears the flag.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // The scroll-up button shows only once the list is past its first items.
                if (position > 20) {
                    ImageView imageView = FragmentPosts.getBinding(this.postsFragment).scrollUpImg;
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ImageView imageView2 = FragmentPosts.getBinding(this.postsFragment).scrollUpImg;
                    imageView2.setVisibility(View.GONE);
                }
                // Past row 60 the scroll-to-top button jumps instead of animating. For example,
                // position 45 shows the button but keeps the smooth scroll.
                this.postsFragment.isLoading = position > 60;
            }
        }
    }
}
