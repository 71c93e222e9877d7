/*
 * Declares the binding for a bible favourite list item. It has five views fixed at construction
 * plus two mutable fields, hymnItem and hymnHandler, and subclasses provide the abstract setters
 * for them. inflate creates the item layout through the data binding library's default component
 * and returns it typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.favorites.BibleFavAdapter;
import app.favorites.BibleVerse;

public abstract class HymnItemBinding4 extends ViewDataBinding {

    public static final int NONE = 0;

    public final MaterialCardView cardView;
    public final TextView numberView;
    /**
     * These two fields are not final and are public, so they can change after construction, unlike
     * the five views.
     */
    public BibleFavAdapter.BibleFavClickListener hymnHandler;
    public BibleVerse hymnItem;
    public final TextView dateView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Views arrive in the order title, subtitle, card, number, date, and each is stored as given.
     */
    public HymnItemBinding4(Object view, View root, int id, TextView titleView2, TextView subtitleView2, MaterialCardView cardView2, TextView numberView2, TextView dateView2) {
        super(view, root, id);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.cardView = cardView2;
        this.numberView = numberView2;
        this.dateView = dateView2;
    }

    public abstract void setHandler(BibleFavAdapter.BibleFavClickListener bibleFavClickListener);

    public abstract void setHymnItem(BibleVerse bibleVerse);

    /**
     * Inflates item layout item_list_bible_fav and binds it; callers are the list adapters.
     */
    public static HymnItemBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view takes root's layout parameters but is not
        // added to root. The caller attaches it later.
        return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_bible_fav, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
