/*
 * Base for screen bindings. It keeps a nav icon, a RecyclerView, title and subtitle texts, and the
 * SettingsViewModel that a subclass reads when binding. The header, guideline, footer, close icon,
 * scroll view and two further texts are accepted by the constructor but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ScreenBaseBinding extends ViewDataBinding {

  public final ImageView navIcon;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public SettingsViewModel mViewModel;

  /**
   * Subclasses must pass the eleven views in exactly this order; only navIcon, titleView,
   * recyclerView and subtitleView are kept.
   */
  public ScreenBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ImageView navIcon, final ConstraintLayout headerCon, final Guideline guideline3,
      final ConstraintLayout footerItems, final ShapeableImageView close, final NestedScrollView nestedScrollView,
      final TextView titleView, final RecyclerView recyclerView, final TextView subtitleView, final TextView noData,
      final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(final SettingsViewModel viewModel);
}
