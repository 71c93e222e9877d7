/*
 * Base for a title binding that keeps the title text view and a page name string. The page icon is
 * accepted but not stored, and subclasses implement setPageName to fill mPageName.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public String mPageName;

  public final TextView titleView;

  public TitleBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ImageView pageIcon, final TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setPageName(final String pageName);
}
