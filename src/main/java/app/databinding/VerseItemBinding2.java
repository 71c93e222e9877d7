/*
 * Declares the binding for a two-column hymn grid item. It has four views fixed at construction
 * plus the mutable item and listener fields, and subclasses provide setItem and setListener for
 * them. inflate builds the item layout with the data binding library's default component and
 * returns it typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.hymn.model.HymnEntry;
import app.hymn.ui.GridHymnAdapter;

public abstract class VerseItemBinding2 extends ViewDataBinding {

    public static final int NONE = 0;

    public final MaterialCardView cardView;
    public final TextView dateView;
    /**
     * item and listener are plain public fields. VerseItemBindingImpl's setters also set dirty
     * bits, so assigning a field directly changes its value without scheduling a rebind.
     */
    public HymnEntry item;
    public GridHymnAdapter.GridHymnClickListener listener;
    public final TextView subtitleView;
    public final TextView titleView;

    public VerseItemBinding2(Object view, View root, int id, TextView titleView2, TextView subtitleView2, TextView dateView2, MaterialCardView cardView2) {
        super(view, root, id);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.dateView = dateView2;
        this.cardView = cardView2;
    }

    public abstract void setListener(GridHymnAdapter.GridHymnClickListener gridHymnClickListener);

    public abstract void setItem(HymnEntry hymnEntry);

    /**
     * Inflates item layout item_list_allhymns_two_grid and binds it; callers are the list adapters.
     */
    public static VerseItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view gets root's layout parameters but is not
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_allhymns_two_grid, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
