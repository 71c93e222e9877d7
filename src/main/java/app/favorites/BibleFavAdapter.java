/*
 * Adapter for the Bible-favourites list: an AsyncListDiffer holds the current list of BibleVerse
 * rows, and both the item count and binding read from it. Each row is inflated from
 * item_list_bible_fav into a HymnItemBinding4 and filled by BibleFavViewHolder.bind. bind also
 * hooks the shared click listener to clicks and long clicks.
 */
package app.favorites;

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

import app.databinding.HymnItemBinding4;

import kotlin.jvm.internal.Intrinsics;

public final class BibleFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final BibleFavClickListener clickListener;
    public final DiffUtil.ItemCallback<BibleVerse> diffCallback;
    public final AsyncListDiffer<BibleVerse> differ;
    /**
     * This is the same instance as differ, not a second differ; submitting through either one
     * updates this adapter.
     */
    public final AsyncListDiffer<BibleVerse> differ2;

    @Override
    public int getItemCount () {

        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof BibleFavViewHolder) {

            // A fresh animation is loaded on every bind, so rows replay it whenever they scroll
            // back into view.
            holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));

            ((BibleFavViewHolder)holder).bind(
                    this.differ.getCurrentList().get(position),
                    this.clickListener
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because RecyclerView adds the item view itself.
        HymnItemBinding4 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_bible_fav, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListBibleFavBinding.\u2026tInflater, parent, false)");

        return (RecyclerView.ViewHolder)(new BibleFavViewHolder(binding));
    }

    public BibleFavAdapter (final BibleFavClickListener clickListener) {

        super();

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.clickListener = clickListener;
        this.diffCallback = new BibleFavDiffCallback();
        // The differ computes diffs on a background thread and dispatches the updates to this
        // adapter.
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
        this.differ2 = this.differ;

    }

    public interface BibleFavClickListener {

        void onItemClick (final View view, final BibleVerse favorite);

        void onItemLongClick (final View view, final BibleVerse favorite);
    }

    public static final class BibleFavViewHolder extends RecyclerView.ViewHolder {

        public final HymnItemBinding4 binding;

        public final void bind (final BibleVerse item, final BibleFavClickListener click) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(click, "click");
            this.binding.setHymnItem(item);
            this.binding.setHandler(click);
            // Forces the pending item and handler into the views now rather than on the next
            // frame, so a recycled row never shows the previous verse.
            this.binding.executePendingBindings();
            this.binding.cardView.setOnLongClickListener(new BibleFavLongClickListener(this, item, click));
            this.binding.executePendingBindings();
            // Names the card after bookNumber, which the DAO fills with the row _id, for
            // shared-element transitions.
            ViewCompat.setTransitionName(this.binding.cardView, "bibleListItem" + item.bookNumber);
        }

        public BibleFavViewHolder (final HymnItemBinding4 binding) {

            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }
    }
}
