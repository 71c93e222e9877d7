/*
 * Declares the search-history row's views and the two values bound to it, a SearchHistoryItem and
 * its click handler, with the setters left to the concrete binding. Each text view is reachable
 * under two field names that refer to the same object. inflate builds item_list_search_history
 * with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.search.SearchHistoryAdapter;
import app.search.SearchHistoryItem;

public abstract class VerseBindingBase extends ViewDataBinding {
  // The same views under the names their callers use (mostly the view ids).
  public final TextView searchText;
  public final TextView searchTime;
  public static final int NONE;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Read at tap time; taps are ignored while it is null.
   */
  public SearchHistoryAdapter.OnSearchClickListener mClickHandler;

  /**
   * Passed to the click handler when the row is tapped.
   */
  public SearchHistoryItem mVerse;

  static {
    NONE = 0;
  }

  public VerseBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText, TextView searchTime, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The searchText and searchTime parameters fill titleView and subtitleView first.
    this.titleView = searchText;
    this.subtitleView = searchTime;
    this.rootLayout = rootLayout;
    // Assigned from the fields above, so both names always point at the same views.
    this.searchText = this.titleView;
    this.searchTime = this.subtitleView;
  }

  public abstract void setClickHandler(SearchHistoryAdapter.OnSearchClickListener clickHandler);

  public abstract void setVerse(SearchHistoryItem verse);

  /**
   * Inflates item layout item_list_search_history and binds it; callers are the list adapters.
   */
  public static VerseBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Typed as this base class through the generic return of inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_search_history, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
