/*
 * Displays hymn search results in a RecyclerView list. ListAdapter compares each submitted list of
 * HymnEntry using SearchResultDiffCallback. onCreateViewHolder inflates one data-bound card per
 * row, and onBindViewHolder pushes the entry and the click listener into that binding. Every row
 * gets the same listener object, so the binding layout decides when onItemClick fires and with
 * which view and model. Each card also gets a load animation and a transition name built from the
 * entry's order, so a transition can find the card that was tapped.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import app.databinding.HymnItemBindingBase;
import app.hymn.model.HymnEntry;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends ListAdapter<HymnEntry, SearchResultAdapter.SearchResultViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View itemView, HymnEntry model);
    }

    /**
     * Handed to every bound row as its click handler; the constructor rejects null.
     */
    public final OnItemClickListener itemClickListener;

    public SearchResultAdapter(OnItemClickListener clickListener) {
        super(new SearchResultDiffCallback());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        itemClickListener  = clickListener;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself; attaching here as
        // well would add the view twice.
        HymnItemBindingBase binding = HymnItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListSearchResultBind…tInflater, parent, false)");
        return new SearchResultViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        SearchResultViewHolder hymnListHolder = (SearchResultViewHolder) holder;
        Intrinsics.checkNotNullParameter(hymnListHolder, "holder");
        // A new animation is loaded and set on each bind, so a recycled row animates again when it
        // is rebound while scrolling.
        hymnListHolder.itemView.setAnimation(AnimationUtils.loadAnimation(hymnListHolder.itemView.getContext(), R.anim.recycler_anims));
        HymnEntry model = getItem(position);
        Intrinsics.checkNotNullExpressionValue(model, "getItem(position)");
        HymnEntry item = model;
        SearchResultAdapter.OnItemClickListener onClickListener = itemClickListener;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClickListener, "click");
        hymnListHolder.binding.setHymn(item);
        hymnListHolder.binding.setSectionClickHandler(onClickListener);
        // Applies the binding's pending updates now, so the row shows the new hymn in this frame
        // instead of briefly showing the recycled row's old data.
        hymnListHolder.binding.executePendingBindings();
        // Transition names need to be unique per row; an entry with order 12 gets
        // "searchHymnListItem12". Two entries with the same order would share one name.
        ViewCompat.setTransitionName(hymnListHolder.binding.cardLayout, "searchHymnListItem" + item.order);
    }

    public final static class SearchResultDiffCallback extends DiffUtil.ItemCallback<HymnEntry> {
        @Override
        public boolean areContentsTheSame(HymnEntry oldItem, HymnEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on HymnEntry.equals; a matched row whose contents differ is rebound, and
            // otherwise it is left as it is.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(HymnEntry oldItem, HymnEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched by hymnNumber, so an entry whose number stays the same is moved or
            // updated rather than removed and inserted. areEqual is null-safe, and two null
            // numbers count as equal.
            return Intrinsics.areEqual(oldItem.hymnNumber, newItem.hymnNumber);
        }
    }

    public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding so onBindViewHolder can set variables without looking up views again.
         */
        public final HymnItemBindingBase binding;

        public SearchResultViewHolder(@NonNull HymnItemBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
