/*
 * Declares the views of the hymn card layout and the two values bound into it, the hymn and its
 * click handler, leaving their setters to the concrete binding. inflate builds the layout
 * item_list_allhymn with the default binding component and returns the binding object the library
 * creates for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.hymn.model.HymnEntry;
import app.hymn.ui.AllHymnAdapter;

public abstract class HymnCardBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final MaterialCardView hymnCard;

  public final TextView hymnText;

  public final TextView numberText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Written by setItemClickHandler and read when the card is tapped; while it is null, taps do
   * nothing.
   */
  public AllHymnAdapter.HymnClickListener mItemClickHandler;

  /**
   * Written by setHymn; the source of the card's texts and the value passed to the click handler.
   */
  public HymnEntry mHymn;

  static {
    NONE = 0;
  }

  public HymnCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView hymnText, TextView subtitleText,
      MaterialCardView hymnCard, TextView numberText) {
    // The subclass passes the views in this parameter order, which differs from their slot order
    // in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.hymnText = hymnText;
    this.subtitleText = subtitleText;
    this.hymnCard = hymnCard;
    this.numberText = numberText;
  }

  public abstract void setItemClickHandler(AllHymnAdapter.HymnClickListener itemClickHandler);

  public abstract void setHymn(HymnEntry hymn);

  /**
   * Inflates item layout item_list_allhymn and binds it; callers are the list adapters.
   */
  public static HymnCardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal is generic in its return type, so the binding comes back typed as this base
    // class.
    return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_allhymn, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
