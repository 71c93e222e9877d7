/*
 * Supplies each tab's label from a fixed array of titles, chosen by position.
 */
package app.favorites;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleAdapter implements TabLayoutMediator.TabConfigurationStrategy {

    public final String[] tabTitles;

    public TabTitleAdapter(String[] tabTitles) {
        this.tabTitles = tabTitles;
    }

    @Override
    final public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The position must lie within tabTitles, one title per page, or indexing throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(tabTitles[position]);
    }
}
