/*
 * Shows a list of HymnEntry items as data-bound cards in a RecyclerView. The ListAdapter base
 * holds the current list and uses AllHymnDiffCallback to work out which rows changed when a new
 * list is submitted. onCreateViewHolder inflates one HymnCardBindingBase per row. onBindViewHolder
 * fills that binding with the entry and the single clickListener given to the constructor,
 * attaches an entry animation and sets a transition name. Clicks therefore reach the owner through
 * HymnClickListener with the view and its HymnEntry.
 */
package app.hymn.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import app.databinding.HymnCardBindingBase;
import app.hymn.model.HymnEntry;

import kotlin.jvm.internal.Intrinsics;

public final class AllHymnAdapter extends ListAdapter<HymnEntry, AllHymnAdapter.AllHymnViewHolder> {
    /**
     * Keeps the row's binding, so binding a row only sets variables on it and never looks views up
     * by id.
     */
    public final class AllHymnViewHolder
            extends RecyclerView.ViewHolder {
        public final app.databinding.HymnCardBindingBase binding;
        public AllHymnViewHolder(
                app.databinding.HymnCardBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Matches rows between an old and a new list. areItemsTheSame decides whether two entries are
     * the same row, and areContentsTheSame decides whether that row must be redrawn.
     */
    public static final class AllHymnDiffCallback
            extends DiffUtil.ItemCallback<HymnEntry> {
        @Override
        public boolean areContentsTheSame(HymnEntry oldItem, HymnEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // When two entries are the same item but equals returns false, the row is rebound with
            // the new entry.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(HymnEntry oldItem, HymnEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Intrinsics.areEqual tolerates null on either side, so two brinetix with null numbers
            // and null lyrics count as the same item.
            return Intrinsics.areEqual(oldItem.hymnNumber, newItem.hymnNumber)
                    && Intrinsics.areEqual(oldItem.lyrics, newItem.lyrics);
        }
    }

    /**
     * A single listener shared by every row this adapter binds.
     */
    public final HymnClickListener clickListener;

    @Override
    public AllHymnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        app.databinding.HymnCardBindingBase binding = app.databinding.HymnCardBindingBase.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListAllhymnBinding.i\u2026tInflater, parent, false)");
        return new AllHymnViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AllHymnAdapter.AllHymnViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The animation is attached on every bind, so a recycled row animates again each time it
        // scrolls back into view.
        itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        HymnEntry hymn = (HymnEntry) item;

        AllHymnAdapter.HymnClickListener click = clickListener;
        Intrinsics.checkNotNullParameter(hymn, "item");
        Intrinsics.checkNotNullParameter(click, "click");
        holder.binding.setHymn(hymn);
        holder.binding.setItemClickHandler(click);
        // Applies the new hymn and handler at once, so a recycled row never draws its previous
        // entry for a frame.
        holder.binding.executePendingBindings();
        // The name is built from the entry's order: order 12 gives "hymnListItem12". Two entries
        // with the same order would share one name.
        ViewCompat.setTransitionName(holder.binding.hymnCard, "hymnListItem" + hymn.order);
    }

    public AllHymnAdapter(AllHymnAdapter.HymnClickListener clickListener) {
        // The diff callback must reach the ListAdapter constructor, because the base class builds
        // its differ from it.
        super(new AllHymnAdapter.AllHymnDiffCallback());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public interface HymnClickListener {
        void onItemClick(View v, HymnEntry item);
    }
}
