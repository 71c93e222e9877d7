/*
 * Declares the binding type for a card list item. It keeps references to the card and title views
 * and carries an entry and a click listener as public variables, each with an abstract setter. Its
 * static inflate method builds the item layout through the data binding runtime.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.hymn.model.HymnEntry;
import app.hymn.ui.ThreeHymnAdapter;

public abstract class CardLayoutBindingBase extends ViewDataBinding {
    public static final int NO_VALUE = 0;
    public final MaterialCardView card;
    public final TextView titleText;
    public HymnEntry hymnInfo;
    public ThreeHymnAdapter.ThreeHymnClickListener cardModel;
    public CardLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialCardView card, ConstraintLayout constraintLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
    }

    public abstract void setHymnInfo(HymnEntry hymnInfo);

    public abstract void setCardModel(ThreeHymnAdapter.ThreeHymnClickListener cardModel);

    /**
     * Inflates item layout item_list_brinetix_three and binds it; callers are the list adapters.
     */
    public static CardLayoutBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result of inflateInternal is cast to this type at the call, so the layout's
        // binding class must extend this one or a ClassCastException is thrown. attachToRoot keeps
        // its usual LayoutInflater meaning.
        return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_brinetix_three, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
