/*
 * Tells AsyncListDiffer how to compare BibleVerse rows: two rows are the same item when equals
 * holds. DiffUtil then treats such rows as unchanged when their bookNumber values are equal.
 */
package app.favorites;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BibleFavDiffCallback extends DiffUtil.ItemCallback<BibleVerse> {

    @Override
    public boolean areItemsTheSame (final BibleVerse oldItem, final BibleVerse newItem) {

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame (final BibleVerse oldItem, final BibleVerse newItem) {

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return oldItem.bookNumber == newItem.bookNumber;
    }
}
