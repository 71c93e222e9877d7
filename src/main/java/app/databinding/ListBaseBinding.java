/*
 * Base for list screen bindings that keeps the root coordinator and a RecyclerView for subclasses
 * and callers; the ConstraintLayout argument is taken but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views in constraint, coordinator, recycler order, after the local field
   * count.
   */
  public ListBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout constraintLayout, final CoordinatorLayout coordinatorLayout,
      final RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
  }
}
