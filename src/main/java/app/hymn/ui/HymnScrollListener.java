package app.hymn.ui;

import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.ConnectionUtils;

import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Watches the hymn list in FragmentBrinetix. While the list moves, the scroll direction shows or
 * hides the search fab. When it comes to rest, the first visible position toggles the scroll-up
 * icon and sets the fragment's scrollPending flag. All views are reached through
 * FragmentBrinetix.getBinding on each event rather than being cached.
 */
public final class HymnScrollListener extends RecyclerView.OnScrollListener {
   public final FragmentBrinetix fragment;

   public HymnScrollListener(FragmentBrinetix fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // 0 = the list has come to rest
      if(newState == 0) {
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         LinearLayoutManager manager;
         // With any other layout manager, manager stays null and the resting state is ignored.
         if(layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager)layoutManager;
         } else {
            manager = null;
         }

         if(manager != null) {
            // This is -1 when no item is visible, for example on an empty list, which falls into
            // the "not past 20" and "not past 100" branches.
            int position = manager.findFirstVisibleItemPosition();
            // Example: a first visible position of 21 passes 0 to fadeVisibility, and 20 passes 8.
            if(position > 20) {
               ImageView scrollUpImg = FragmentBrinetix.getBinding(this.fragment).iconImage;
               ConnectionUtils.fadeVisibility(scrollUpImg, 0, 0L, 2);
            } else {
               ImageView scrollUpImg = FragmentBrinetix.getBinding(this.fragment).iconImage;
               ConnectionUtils.fadeVisibility(scrollUpImg, 8, 0L, 2);
            }

            FragmentBrinetix brinetix = this.fragment;
            boolean pending;
            // The two thresholds are independent. At position 50, for example, the icon gets 0 but
            // pending stays false; only past 100 do both apply.
            if(position > 100) {
               pending = true;
            } else {
               pending = false;
            }

            // The flag is recomputed on every stop, so scrolling back to 100 or less clears it.
            brinetix.scrollPending = pending;
         }
      }

   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Button searchFab;
      // scrolling up shows the search button, scrolling down hides it
      if(dy < 0) {
         searchFab = FragmentBrinetix.getBinding(this.fragment).fab;
         // The isShown check means the animation starts only on the scroll event that changes the
         // fab's state, not on every pixel of scrolling.
         if(!searchFab.isShown()) {
            ExtendedFloatingActionButton fab = FragmentBrinetix.getBinding(this.fragment).fab;
            // dx is reused to hold the value passed to animateVisibility; its scroll meaning is
            // not needed after this point.
            dx = 0;
            ConnectionUtils.animateVisibility(fab, dx, 500L);
            return;
         }
      }

      // A dy of 0, such as a purely horizontal scroll, changes nothing.
      if(dy > 0) {
         searchFab = FragmentBrinetix.getBinding(this.fragment).fab;
         if(searchFab.isShown()) {
            ExtendedFloatingActionButton fab = FragmentBrinetix.getBinding(this.fragment).fab;
            dx = 8;
            ConnectionUtils.animateVisibility(fab, dx, 500L);
            return;
         }
      }

   }
}
