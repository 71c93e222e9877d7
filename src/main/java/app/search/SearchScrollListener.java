/*
 * Once scrolling stops, reads the first visible position of the search list. It then shows or
 * hides the fragment's scroll-to-top icon and sets the fragment's isSearchActive flag. Nothing
 * changes unless the layout manager is a LinearLayoutManager.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.extensions.Extensions;

import com.talvirel.methodisthymnbook.search.SearchFragment;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchFragment fragment;

    public SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Checking only when scrolling is idle avoids restarting the icon animation on every
        // scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager
                    ? (LinearLayoutManager) layoutManager : null;

            if (manager != null) {
                int firstVisible = manager.findFirstVisibleItemPosition();

                //Show scroll to top button if the user scrolled past the first 20 items
                if (firstVisible > 20) {
                    ImageView view = fragment.getBinding().cardIcon;
                    Extensions.animateVisibility(view, View.VISIBLE, 0L, 2);
                } else {
                    ImageView view = fragment.getBinding().cardIcon;
                    Extensions.animateVisibility(view, View.GONE, 0L, 2);
                }

                // Set only beyond position 100: a first visible position of 150 sets it, and 50
                // clears it. Positions 21 to 100 show the icon but leave the flag false.
                fragment.isSearchActive = firstVisible > 100;
            }
        }
    }
}
