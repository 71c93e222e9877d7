/*
 * Grid version of the hymn list. It is a plain RecyclerView.Adapter that keeps its rows in an
 * AsyncListDiffer. The differ compares new lists with GridHymnDiffCallback off the main thread and
 * posts the changes to this adapter. Each row is a VerseItemBinding2 card bound to its HymnEntry
 * and the shared click listener, with the order number written into hymn_number and a transition
 * name built from it. Callers must submit lists through differ, because getItemCount and
 * onBindViewHolder read only differ.getCurrentList().
 */
package app.hymn.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import app.databinding.VerseItemBinding2;
import app.hymn.model.HymnEntry;

import kotlin.jvm.internal.Intrinsics;

public final class GridHymnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sole source of the rows. A list given to it replaces the grid's contents once diffing
     * finishes.
     */
    public final AsyncListDiffer<HymnEntry> differ;
    public final DiffUtil.ItemCallback<HymnEntry> diffCallback;
    public final GridHymnAdapter.GridHymnClickListener clickListener;

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        app.databinding.VerseItemBinding2 binding = app.databinding.VerseItemBinding2.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListAllhymnsTwoGridB\u2026tInflater, parent, false)");
        return new GridHymnAdapter.GridHymnViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder only creates GridHymnViewHolder, so in this adapter the branch is
        // always taken.
        if (holder instanceof GridHymnAdapter.GridHymnViewHolder) {
            GridHymnAdapter.GridHymnViewHolder gridHymnViewHolder = (GridHymnAdapter.GridHymnViewHolder)holder;
            Object item = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList.get(position)");
            HymnEntry hymn = (HymnEntry)item;
            GridHymnAdapter.GridHymnClickListener click = this.clickListener;
            Intrinsics.checkNotNullParameter(hymn, "item");
            Intrinsics.checkNotNullParameter(click, "clickTwo");
            gridHymnViewHolder.binding.setItem(hymn);
            gridHymnViewHolder.binding.setListener(click);
            // Bindings are flushed first, so the order number set next is the last value written
            // to hymn_number during this bind.
            gridHymnViewHolder.binding.executePendingBindings();
            ViewCompat.setTransitionName(gridHymnViewHolder.binding.cardView, "hymnListItem" + hymn.order);
            View itemView = gridHymnViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView numberView = (TextView)itemView.findViewById(R.id.hymn_number);
            Intrinsics.checkNotNullExpressionValue(numberView, "itemView.hymn_number");
            // An entry with order 7 shows "7" in the card's number view.
            numberView.setText(String.valueOf(hymn.order));
        }

    }

    public interface GridHymnClickListener {
        void onItemClick(View view, HymnEntry item);
    }

    public static final class GridHymnViewHolder extends RecyclerView.ViewHolder {
        public final app.databinding.VerseItemBinding2 binding;

        public GridHymnViewHolder(app.databinding.VerseItemBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public GridHymnAdapter(GridHymnAdapter.GridHymnClickListener clickListenerTwo) {
        super();
        Intrinsics.checkNotNullParameter(clickListenerTwo, "clickListenerTwo");
        this.clickListener = clickListenerTwo;
        this.diffCallback = new GridHymnDiffCallback();
        // The differ is created last because it needs the callback assigned just above. It sends
        // its updates to this adapter.
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
    }
}
