/*
 * Tells the communion differ how to match rows: two items are the same only when
 * CommunionModel.equals finds all three fields equal, and their contents are unchanged when their
 * record ids match.
 */
package app.communion;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CommunionDiffCallback extends DiffUtil.ItemCallback<CommunionModel> {
    @Override
    public boolean areItemsTheSame(CommunionModel oldItem, CommunionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(CommunionModel oldItem, CommunionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.recordId == newItem.recordId;
    }
}
