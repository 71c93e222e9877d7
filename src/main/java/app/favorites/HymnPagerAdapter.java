package app.favorites;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager with exactly two pages.
 */
public final class HymnPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount () {

        return 2;
    }

    public HymnPagerAdapter (final FragmentActivity fragmentActivity) {

        super(fragmentActivity);

        // The Kotlin null check runs after super, so a null activity can already fail inside the
        // superclass.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
     }
}
