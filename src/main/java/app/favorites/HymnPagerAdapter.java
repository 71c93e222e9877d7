/*
 * Supplies the two fragments of a ViewPager2 that pages between favourite lists;
 * FragmentStateAdapter creates them on demand and keeps their saved state.
 */
package app.favorites;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talvirel.methodisthymnbook.favorites.FragmentBibleFav;
import com.talvirel.methodisthymnbook.favorites.FragmentHymnFav;

import kotlin.jvm.internal.Intrinsics;

public final class HymnPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount () {

        // Fixed at two, and must stay in step with the positions createFragment handles.
        return 2;
    }

    public HymnPagerAdapter (final FragmentActivity fragmentActivity) {

        super(fragmentActivity);

        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
     }

    // Page 0 is the hymn favourites tab, page 1 the Bible favourites tab.
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields the Bible page.
        return position == 0 ? new FragmentHymnFav() : new FragmentBibleFav();
    }
}
