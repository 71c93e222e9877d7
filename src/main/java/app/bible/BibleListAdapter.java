/*
 * RecyclerView adapter that shows BibleListModel rows through data binding. Its data lives in an
 * AsyncListDiffer, so callers replace the contents with differ.submitList, and the differ compares
 * old and new lists in the background with BibleListDiffCallback before notifying this adapter.
 * Each bound row receives its item, the shared click listener and a transition name made unique by
 * bibleId.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import app.databinding.ChapterInfoBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class BibleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final OnBibleClickListener clickListener;
    public final DiffUtil.ItemCallback<BibleListModel> callback;
    public final AsyncListDiffer<BibleListModel> differ;

    @Override
    public int getItemCount() {
        // Counts the differ's current list, the same list onBindViewHolder indexes, so the count
        // and the positions stay in step.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only this adapter's own holder type is bound; any other holder is left untouched.
        if (holder instanceof BibleListAdapter.BibleListViewHolder) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            View contextView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(contextView, "holder.itemView");

            // The animation is set on every bind, so rows replay it whenever they are rebound
            // while scrolling.
            itemView.setAnimation(AnimationUtils.loadAnimation(contextView.getContext(), R.anim.recycler_anims));
            BibleListAdapter.BibleListViewHolder viewHolder = (BibleListAdapter.BibleListViewHolder)holder;

            Object current = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(current, "differ.currentList[position]");
            BibleListModel item = (BibleListModel)current;
            OnBibleClickListener click = this.clickListener;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(click, "click");
            viewHolder.binding.setChapter(item);
            viewHolder.binding.setHandler(click);
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            viewHolder.binding.executePendingBindings();
            StringBuilder transitionName = new StringBuilder();
            // Builds bibleListItem followed by bibleId, for example bibleListItem7, giving each
            // card a distinct shared-element name.
            transitionName.append("bibleListItem").append(item.bibleId);
            ViewCompat.setTransitionName(viewHolder.binding.card, transitionName.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // false leaves attaching the row to the RecyclerView, which it does itself.
        ChapterInfoBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_list_biblelist, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListBiblelistBinding\u2026tInflater, parent, false)");
        return new BibleListAdapter.BibleListViewHolder(binding);
    }

    public BibleListAdapter(OnBibleClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.callback = new BibleListDiffCallback();
        // Created last because the differ needs both this adapter, to notify of changes, and the
        // callback, to compare rows.
        this.differ = new AsyncListDiffer<BibleListModel>(this, this.callback);
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set variables without any view lookups.
     */
    public static final class BibleListViewHolder extends RecyclerView.ViewHolder {

        public final ChapterInfoBindingBase binding;

        public BibleListViewHolder(ChapterInfoBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }

    /**
     * The adapter only hands this listener to each row's binding as its handler; when it fires
     * depends on the bound layout.
     */
    public interface OnBibleClickListener {
        void onBibleClick(View view, BibleListModel item);
    }
}
