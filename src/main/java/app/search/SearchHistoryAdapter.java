/*
 * RecyclerView adapter for search history rows. Lists go to an AsyncListDiffer, which diffs them
 * with SearchHistoryDiffCallback on a background thread and then notifies this adapter. The
 * differ's current list is therefore what both the item count and binding read. Each row uses a
 * data-binding layout that also receives the click listener.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VerseBindingBase;
import app.utils.extensions.Extensions;

import com.talvirel.MethodistHymnBookOffline.R;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * An adapter for the search list
 */
public final class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final OnSearchClickListener clickListener;

    //Calculate diffrence between the lists for update
    public final DiffUtil.ItemCallback<SearchHistoryItem> diffCallback;
    public final AsyncListDiffer<SearchHistoryItem> differ;

    public SearchHistoryAdapter(OnSearchClickListener clickListener) {
        this.clickListener = clickListener;
        diffCallback = new SearchHistoryDiffCallback();
        // The differ needs this adapter so it can dispatch insert, remove and change notifications
        // after each diff.
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SearchHistoryViewHolder.from(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates SearchHistoryViewHolder, so this check passes for every
        // row it made.
        if (holder instanceof SearchHistoryViewHolder) {
            //Add transition animation
            holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));

            SearchHistoryItem item = differ.getCurrentList().get(position);
            ((SearchHistoryViewHolder) holder).bind(item, clickListener);
        }
    }

    public static final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public final VerseBindingBase binding;

        public SearchHistoryViewHolder(VerseBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SearchHistoryItem item, OnSearchClickListener clickListener) {
            binding.setVerse(item);
            binding.setClickHandler(clickListener);

            //Make hymn type lower case and put inside brackets. IE (anthem)
            String hymnType = item.hymnType;
            // Locale.ROOT keeps lowercasing the same in any device language. For example, "grace"
            // with type "Anthem" gives "grace (anthem)", which capitalize turns into "Grace
            // (anthem)".
            String lowerType = hymnType != null ? hymnType.toLowerCase(Locale.ROOT) : null;
            String text = item.searchText + " (" + lowerType + ")";

            binding.searchText.setText(StringsKt.capitalize(text, Locale.getDefault()));
            binding.searchTime.setText(Extensions.getDate(item.searchDate));
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the old item.
            binding.executePendingBindings();
        }

        public static SearchHistoryViewHolder from(ViewGroup parent) {
            return new SearchHistoryViewHolder(
                VerseBindingBase.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            );
        }
    }

    //Callback interface
    public interface OnSearchClickListener {
        void onItemClick(SearchHistoryItem search);
    }

    //A diff callback to compare the lists
    public static final class SearchHistoryDiffCallback extends DiffUtil.ItemCallback<SearchHistoryItem> {
        @Override
        public boolean areContentsTheSame(SearchHistoryItem oldItem, SearchHistoryItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(SearchHistoryItem oldItem, SearchHistoryItem newItem) {
            // Rows are matched by searchId. An item whose text or date changed counts as the same
            // row updated in place, not a removal and an insert.
            return oldItem.searchId == newItem.searchId;
        }
    }
}
