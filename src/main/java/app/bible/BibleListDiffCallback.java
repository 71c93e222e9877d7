/*
 * Tells the list differ how to compare BibleListModel rows. Matching bibleId decides whether two
 * rows are the same item, and full field equality decides whether a matched row needs rebinding,
 * so a row that keeps its bibleId but changes its name is updated in place rather than removed and
 * re-inserted.
 */
package app.bible;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BibleListDiffCallback extends DiffUtil.ItemCallback<BibleListModel> {
    @Override
    public boolean areContentsTheSame(BibleListModel oldItem, BibleListModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual((Object)oldItem, (Object)newItem);
    }

    @Override
    public boolean areItemsTheSame(BibleListModel oldItem, BibleListModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.bibleId == newItem.bibleId;
    }

}
