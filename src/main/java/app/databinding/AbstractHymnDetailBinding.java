/*
 * Declares the binding for one favorite-hymn list item: its TextViews and card, the bound
 * HymnFavorite and click handler, and the abstract setters that change them. The static inflate
 * method inflates item_list_favorite with the default binding component and returns the binding
 * created for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorites.HymnFavAdapter;
import app.favorites.HymnFavorite;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractHymnDetailBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Public, and written by setHymn in the implementation; it is read both when the views are
     * refreshed and when the card is clicked.
     */
    public HymnFavorite mHymn;
    public HymnFavAdapter.HymnFavClickListener mHandler;
    public final TextView numberText;
    public final TextView titleText;
    public final TextView lyricsText;
    public final MaterialCardView cardView;
    public final TextView typeText;

    public AbstractHymnDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView numberText,
            TextView titleText,
            TextView lyricsText,
            MaterialCardView cardView,
            TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.titleText = titleText;
        this.lyricsText = lyricsText;
        this.cardView = cardView;
        this.typeText = typeText;
    }

    public abstract void setHymn(HymnFavorite hymn);

    public abstract void setHandler(HymnFavAdapter.HymnFavClickListener handler);

    /**
     * Inflates item layout item_list_favorite and binds it; callers are the list adapters.
     */
    public static AbstractHymnDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal both inflates the layout and creates its binding. attachToRoot has the
        // same meaning as in LayoutInflater.inflate, and root may be null when attachToRoot is
        // false.
        return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_favorite, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
