/*
 * Declares the search-result row's views, a row layout and two text views, plus the hymn and
 * section click handler that the concrete binding fills in. inflate creates
 * item_list_search_result with the default binding component; the abstract setters are where the
 * subclass sets its dirty bits.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hymn.model.HymnEntry;
import app.search.SearchResultAdapter;

public abstract class HymnItemBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final ConstraintLayout cardLayout;

  public final TextView hymnView;

  public final TextView titleText;

  /**
   * Null until setSectionClickHandler is called; taps are ignored while it is null.
   */
  public SearchResultAdapter.OnItemClickListener mSectionClickHandler;

  /**
   * Drives both text views and is passed to the handler on tap.
   */
  public HymnEntry mHymn;

  static {
    NONE = 0;
  }

  public HymnItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView hymnView, ConstraintLayout cardLayout) {
    // Parameter order is titleText, hymnView, cardLayout; the subclass supplies slots 1, 2 and 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.hymnView = hymnView;
    this.cardLayout = cardLayout;
  }

  public abstract void setSectionClickHandler(SearchResultAdapter.OnItemClickListener sectionClickHandler);

  public abstract void setHymn(HymnEntry hymn);

  /**
   * Inflates item layout item_list_search_result and binds it; callers are the list adapters.
   */
  public static HymnItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Typed as this base class through the generic return of inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_search_result, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
