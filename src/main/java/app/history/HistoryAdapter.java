/*
 * Shows the viewing history in a RecyclerView. An AsyncListDiffer holds the current list and
 * compares it through DiffCallback, and both getItemCount and onBindViewHolder read from that
 * list. onCreateViewHolder inflates one HymnItemBinding per row. Each bind hands the item and the
 * shared click listener to the binding, then writes a cleaned title and lyrics, a readable hymn
 * type, a relative time and a per-id transition name straight into the row's views.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HymnItemBinding;

import com.talvirel.MethodistHymnBookOffline.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Adapter for the recycle view
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same listener instance is given to every bound row's binding; the adapter never calls it
     * itself.
     */
    @NonNull
    public final HistoryAdapter.OnHistoryClickListener clickListener;
    @NonNull
    public final DiffUtil.ItemCallback<HistoryItem> diffCallback;
    /**
     * Owns the list on display; getItemCount and onBindViewHolder both index into its current
     * list, so they always agree with each other.
     */
    @NonNull
    public final AsyncListDiffer<HistoryItem> differ;

    public interface OnHistoryClickListener {
        void onHistoryItemClick(View view, HistoryItem item);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder only ever returns HistoryViewHolder, so this check passes for every
        // holder made here; any other holder would be left untouched.
        if (holder instanceof HistoryAdapter.HistoryViewHolder) {

            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");

            Context context = (holder.itemView).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            // A fresh Animation is loaded and attached on every bind, including each time a
            // recycled row is rebound.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.recycler_anims);
            itemView.setAnimation(animation);
            HistoryViewHolder vHolder = (HistoryAdapter.HistoryViewHolder) holder;

            Object currentItem = differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(currentItem, "differ.currentList.get(position)");
            HistoryItem item = (HistoryItem) currentItem;

            HistoryAdapter.OnHistoryClickListener click = this.clickListener;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(click, "click");
            // The binding receives the item and listener and executes them at once, before the
            // texts below are set by hand, so those manual values are written after the binding's
            // pending updates.
            vHolder.binding.setHymn(item);
            vHolder.binding.setListener(click);
            vHolder.binding.executePendingBindings();
            String hymnTitle = item.hymnTitle;
            if (hymnTitle != null) {
                // Each whitespace character becomes one space. Every occurrence of the number
                // followed by ' - ', and then of the number followed by a space, is removed
                // anywhere in the text, not only at the start, and the ends are trimmed. For
                // number 12, '12 - Praise\nHim' gives 'Praise Him'.
                hymnTitle = StringsKt.trim(StringsKt.replace(StringsKt.replace(
                                new Regex("\\t").replace(new Regex("\\n").replace(new Regex("\\s").replace(hymnTitle, " "), " "), " "),
                                item.hymnNumber + " - ", "", false),
                        item.hymnNumber + " ",
                        "", false)).toString();
            } else {
                hymnTitle = null;
            }

            String lyrics = item.subLyrics;
            if (lyrics != null) {
                // Whitespace is flattened the same way, then the literal text 'Wesley Hymn ' +
                // number + '.' is removed wherever it occurs. This works because a Regex's
                // toString is its pattern and this replace matches plain text. For number 5,
                // 'Wesley Hymn 5. O for' becomes 'O for'.
                lyrics = StringsKt.trim(StringsKt.replace(
                        new Regex("\\t").replace(new Regex("\\n").replace(new Regex("\\s").replace(lyrics, " "), " "), " "),
                        new StringBuilder("Wesley Hymn ").append(item.hymnNumber).append(new Regex(".")).toString(), "", false)).toString();
            } else {
                lyrics = null;
            }

            String hymnType = item.hymnType;
            if (hymnType != null) {
                // Each case value is the hashCode of the code its equals check tests, so 'MHB'
                // becomes 'Methodist hymn', 'WHB' becomes 'Wesley hymn' and 'YMHB' becomes 'Yoruba
                // hymn'. Any other code, including one that shares a hash, is shown unchanged.
                switch (hymnType.hashCode()) {
                    case 76295:
                        if (hymnType.equals("MHB")) {
                            hymnType = "Methodist hymn";
                        }
                        break;
                    case 85905:
                        if (hymnType.equals("WHB")) {
                            hymnType = "Wesley hymn";
                        }
                        break;
                    case 2727694:
                        if (hymnType.equals("YMHB")) {
                            hymnType = "Yoruba hymn";
                        }
                }
            } else {
                // A null type, like a null title or lyrics, reaches setText as null, and the view
                // shows empty text.
                hymnType = null;
            }

            TextView type = vHolder.binding.typeView;
            Intrinsics.checkNotNullExpressionValue(type, "binding.type");
            type.setText(hymnType);
            TextView hymninfo = vHolder.binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(hymninfo, "binding.hymnTitle");
            hymninfo.setText(hymnTitle);
            TextView lyricsV = vHolder.binding.lyricsView;
            Intrinsics.checkNotNullExpressionValue(lyricsV, "binding.lyrics");
            lyricsV.setText(lyrics);
            TextView time = vHolder.binding.timeView;
            Intrinsics.checkNotNullExpressionValue(time, "binding.time");
            time.setText(HistoryDao.Companion.formatTimeAgo(item.date));
            vHolder.binding.executePendingBindings();
            // Gives each card a name that is unique per row id, such as 'hymnListItem7' for id 7,
            // so a shared-element transition can match it.
            ViewCompat.setTransitionName(vHolder.binding.cardView, new StringBuilder("hymnListItem").append(item.id).toString());
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        HymnItemBinding binding = HymnItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListHistoryBinding.i\u2026tInflater, parent, false)");
        return (RecyclerView.ViewHolder) (new HistoryAdapter.HistoryViewHolder(binding));
    }

    /**
     * diffCallback must be assigned before the differ, which is built with it and with this
     * adapter as the receiver of its update notifications.
     */
    public HistoryAdapter(@NonNull HistoryAdapter.OnHistoryClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.diffCallback = (DiffUtil.ItemCallback) (new DiffCallback());
        this.differ = new AsyncListDiffer<>((RecyclerView.Adapter) this, this.diffCallback);
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final HymnItemBinding binding;

        /**
         * The binding's root becomes itemView, the view that RecyclerView recycles for this
         * holder.
         */
        public HistoryViewHolder(@NonNull HymnItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
