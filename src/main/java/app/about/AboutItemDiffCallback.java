/*
 * Tells a RecyclerView list differ whether two About entries, each a String, match; both checks
 * compare the strings by value, so an entry counts as unchanged exactly when its text is
 * unchanged.
 */
package app.about;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AboutItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        // The casts throw if the differ ever holds a non-String item, and the checks below throw
        // on a null item.
        String oldItem = (String) oldValue;
        String newItem = (String) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        String oldItem = (String) oldValue;
        String newItem = (String) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // With nulls already rejected above, the null-tolerant areEqual gives the same answer as
        // equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
