/*
 * Click listener that navigates up one destination from the post details fragment it holds. It
 * looks up that fragment's navigation controller at click time, not at construction.
 */
package app.posts;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.talvirel.methodisthymnbook.posts.FragmentPostDetails;

public final class NavigateUpListener implements View.OnClickListener {
    public final FragmentPostDetails detailsFragment;

    public NavigateUpListener(FragmentPostDetails fragmentPostDetails) {
        this.detailsFragment = fragmentPostDetails;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(this.detailsFragment).navigateUp();
    }
}
