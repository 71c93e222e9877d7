/*
 * Base for a page indicator binding. It keeps the close icon, the container, six image views and
 * the SettingsViewModel that a subclass reads when it binds, and it leaves setViewModel to that
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

public abstract class PageIndicatorBaseBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageView closeI;

  public final ConstraintLayout containerOne;

  public final ImageView imageOne;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageSix;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public SettingsViewModel mViewModel;

  /**
   * The last parameter, imageSeven, is stored in imageTwo, and imageFour and imageFive come before
   * imageSix and imageThree. Subclasses must pass the views in exactly this order.
   */
  public PageIndicatorBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ImageView closeI, final ConstraintLayout constraintLayout, final ImageView imageOne,
      final ImageView imageFour, final ImageView imageFive, final ImageView imageSix, final ImageView imageThree,
      final ImageView imageSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeI = closeI;
    this.containerOne = constraintLayout;
    this.imageOne = imageOne;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageSeven;
  }

  public abstract void setViewModel(final SettingsViewModel viewModel);
}
