/*
 * Tells the AsyncListDiffer in GridHymnAdapter how to pair grid rows across two lists. A matching
 * hymnNumber marks the same row, and HymnEntry.equals decides whether that row is rebound.
 */
package app.hymn.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.hymn.model.HymnEntry;

import kotlin.jvm.internal.Intrinsics;

public final class GridHymnDiffCallback  extends  DiffUtil.ItemCallback<HymnEntry> {
    @Override
    public boolean areContentsTheSame(HymnEntry oldItem, HymnEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(HymnEntry oldItem, HymnEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Lyrics are not compared, so an entry whose lyrics changed keeps its row. areEqual also
        // accepts null, so two entries without a number match each other.
        return Intrinsics.areEqual(oldItem.hymnNumber, newItem.hymnNumber);
    }
}
