/*
 * Adapter for favourite hymns in a RecyclerView. submitList passes lists to the differ, while the
 * item count and binding read its current list. Each row is inflated from item_list_favorite into
 * an AbstractHymnDetailBinding. HymnFavViewHolder.bind sets the hymn and handler through the
 * binding, writes cleaned title and lyrics text and a readable hymn type straight into the views,
 * and attaches a long-click listener.
 */
package app.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import app.databinding.AbstractHymnDetailBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Lists favourite brinetix, with the current list owned and diffed by AsyncListDiffer.
 */
public final class HymnFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final HymnFavClickListener clickListener;
    public final DiffUtil.ItemCallback<HymnFavorite> diffCallback;
    public final AsyncListDiffer<HymnFavorite> differ;

    @Override
    public int getItemCount () {

        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof HymnFavViewHolder) {

            // A fresh animation is loaded on each bind, so rows replay it when scrolled back into
            // view.
            holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));

            ((HymnFavViewHolder)holder).bind(
                    this.differ.getCurrentList().get(position),  this.clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        AbstractHymnDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_favorite, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListFavoriteBinding.\u2026tInflater, parent, false)");

        return (RecyclerView.ViewHolder)(new HymnFavViewHolder(binding));
    }

    public HymnFavAdapter (final HymnFavClickListener clickListener) {

        super();

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.clickListener = clickListener;
        this.diffCallback = new HymnFavDiffCallback();
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
    }

    public interface HymnFavClickListener {

        void onItemClick (final View view, final HymnFavorite hymn);

        void onItemLongClick (final View view, final HymnFavorite hymn);
    }

    public static final class HymnFavViewHolder extends RecyclerView.ViewHolder {

        public final AbstractHymnDetailBinding binding;

        public final void bind (final HymnFavorite item, final HymnFavClickListener click) {

            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(click, "click");

            this.binding.setHymn(item);
            this.binding.setHandler(click);
            // Applies the hymn and handler at once, so a recycled row does not keep the previous
            // hymn's bindings.
            this.binding.executePendingBindings();

            // collapse whitespace, drop the leading hymn number and trim
            String filteredTitle = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(
                    new Regex("\\t").replace(new Regex("\\n").replace(new Regex("\\s").replace(item.hymnTitle, " "), " "), " "),
                    item.hymnNumber + " - ", "", false), item.hymnNumber + " ", "", false)).toString();

            // Lyrics get the same whitespace collapse and trim as the title above. For the title
            // with hymnNumber "12", "12 - Love\tdivine" becomes "12 - Love divine" and then "Love
            // divine"; every occurrence of "12 - " and then "12 " is removed, not only a leading
            // one.
            String filteredLyrics = StringsKt.trim((CharSequence) StringsKt.replace(
                    new Regex("\\t").replace(new Regex("\\n").replace(new Regex("\\s").replace(item.subLyrics, " "), " "), " "),
                    "Wesley Hymn " + item.hymnNumber + new Regex("."), "", false)).toString();

            // map known hymn book codes to display names
            String hymnType = item.hymnType;
            // hymnType is never null here because HymnFavorite's constructor rejects null, so the
            // string switch cannot throw; codes outside the three cases are shown unchanged.
            switch (hymnType) {
                case "MHB":
                    hymnType = "Methodist hymn";
                    break;
                case "WHB":
                    hymnType = "Wesley hymn";
                    break;
                case "YMHB":
                    hymnType = "Yoruba hymn";
                    break;
            }

            // A new listener on each bind captures this row's hymn, so a long press reports the
            // hymn currently shown.
            this.binding.cardView.setOnLongClickListener(new HymnFavLongClickListener(this, item, click));

            // type text:
            this.binding.typeText.setText(hymnType);
            // title text:
            this.binding.titleText.setText(filteredTitle);
            // lyrics text:
            this.binding.lyricsText.setText(filteredLyrics);
            this.binding.executePendingBindings();
            // The transition name uses the favourite's id, so each card can be matched in a
            // shared-element transition.
            ViewCompat.setTransitionName(this.binding.cardView, "hymnListItem" + item.id);

        }

        public HymnFavViewHolder (final AbstractHymnDetailBinding binding) {

            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * The differ compares on a background thread and then updates this adapter; a submitted list
     * should not be changed afterwards, and passing null clears the list.
     */
    public void submitList(List<HymnFavorite> list) {
        differ.submitList(list);
    }
}
