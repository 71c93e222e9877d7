/*
 * Holds a root constraint layout, an inner content layout and a recycler view for a list screen
 * binding. It defines no bound variables and no inflate helper, and each field is set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, Guideline startGuide, Guideline endGuide,
      ConstraintLayout contentLayout, RecyclerView recyclerView, ImageView imageView,
      TextView titleView, TextView transitionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named layout becomes rootLayout.
    this.rootLayout = layout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }
}
