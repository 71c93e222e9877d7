/*
 * Tells the extras differ how to match rows: two items are the same only when ExtraModel.equals
 * finds all three fields equal, and their contents are unchanged when their record ids match.
 */
package app.communion;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasDiffCallback extends DiffUtil.ItemCallback<ExtraModel> {
    @Override
    public boolean areItemsTheSame(ExtraModel oldItem, ExtraModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(ExtraModel oldItem, ExtraModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.recordId == newItem.recordId;
    }
}
