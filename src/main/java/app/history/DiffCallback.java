/*
 * Tells a DiffUtil-based list how to compare history items: identity comes from the hymn number
 * alone and content from equals.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback<HistoryItem> {
    @Override
    public boolean areContentsTheSame(@NonNull HistoryItem oldItem, @NonNull HistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // DiffUtil asks this only for pairs that areItemsTheSame accepted, and a false result
        // makes that row rebind in place.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HistoryItem oldItem, @NonNull HistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only hymnNumber decides identity, so two entries with the same number but a different
        // hymnType count as one item.
        return Intrinsics.areEqual(oldItem.hymnNumber, newItem.hymnNumber);
    }
}
