/*
 * Abstract base for a history item binding that holds the item's views and its two variables, hymn
 * and listener, which subclass setters assign before requesting a rebind. Each view arrives once
 * through the constructor and is kept under one or two field names. inflate builds the item layout
 * through the data-binding inflater.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.history.HistoryItem;
import app.history.HistoryAdapter.OnHistoryClickListener;

public abstract class HymnItemBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final TextView hymnTitle;
    public final TextView lyrics;
    public final TextView time;
    public final TextView type;
    /**
     * Read by the subclass when binding and when a card is clicked; this class itself never reads
     * them.
     */
    public HistoryItem hymn;
    public OnHistoryClickListener listener;
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView lyricsView;
    public final TextView timeView;
    public final TextView typeView;
    public final TextView titleView;

    public HymnItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView hymnTitle, TextView subtitleView, TextView lyricsView, MaterialCardView cardView
            , TextView timeView, TextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The hymnTitle parameter fills titleView, while the hymnTitle field below is set to
        // subtitleView.
        this.titleView = hymnTitle;
        this.subtitleView = subtitleView;
        this.lyricsView = lyricsView;
        this.cardView = cardView;
        this.timeView = timeView;
        this.typeView = typeView;
        // These copy fields assigned just above, so they must stay after those assignments.
        this.hymnTitle = this.subtitleView;
        this.lyrics = this.lyricsView;
        this.time = this.timeView;
        this.type = this.typeView;
    }

    public abstract void setHymn(HistoryItem hymn);

    public abstract void setListener(OnHistoryClickListener listener);

    /**
     * Inflates item layout item_list_history and binds it; callers are the list adapters.
     */
    public static HymnItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and passes attachToRoot through
        // unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_history, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
