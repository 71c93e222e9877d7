/*
 * Comparison rules for favourite-hymn rows: because HymnFavorite does not override equals, rows
 * match only when they are the same object. Matched rows count as unchanged when their hymnNumber
 * strings are equal.
 */
package app.favorites;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HymnFavDiffCallback extends DiffUtil.ItemCallback<HymnFavorite> {

    @Override
    public boolean areItemsTheSame (final HymnFavorite oldItem, final HymnFavorite newItem) {

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame (final HymnFavorite oldItem, final HymnFavorite newItem) {

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return Intrinsics.areEqual(oldItem.hymnNumber, newItem.hymnNumber);
    }
}
