/*
 * Stores the share dialog's views for its concrete binding: the root and share-container layouts,
 * a notice text, a subtitle view and four share icons. It binds no variables and has no inflate
 * helper. Each field is set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final ImageView allIcon;

  public final ImageView facebookIcon;

  public final TextView notice;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout shareContainer;

  public final View subtitle;

  public final ImageView twitterIcon;

  public final ImageView whatsappIcon;

  static {
    NONE = 0;
  }

  public ShareDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView text, ConstraintLayout shareContainer, View subtitle,
      ImageView twitterIcon, ImageView allIcon, ImageView facebookIcon, ConstraintLayout rootLayout,
      ImageView whatsappIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text parameter becomes notice.
    this.notice = text;
    this.shareContainer = shareContainer;
    this.subtitle = subtitle;
    this.twitterIcon = twitterIcon;
    this.allIcon = allIcon;
    this.facebookIcon = facebookIcon;
    // The subclass passes slot 0, the dialog's root, as rootLayout.
    this.rootLayout = rootLayout;
    this.whatsappIcon = whatsappIcon;
  }
}
