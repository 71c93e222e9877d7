/*
 * Binds an extras list layout that has no variables. mapBindings collects the root, a
 * ConstraintLayout with id coordinatorLayout and the extrasRV RecyclerView, and the constructor
 * passes them to ListBaseBinding. The only state is the dirty flag: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

public class ExtrasListBinding extends ListBaseBinding  {

  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    ExtrasListBinding.sViewIdMap.put(R.id.coordinatorLayout, 1);
    ExtrasListBinding.sViewIdMap.put(R.id.extrasRV, 2);
  }

  public long mDirtyFlags = -1L;

  public ExtrasListBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ExtrasListBinding.sViewIdMap));
  }

  private ExtrasListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 0 is the root and is passed as the CoordinatorLayout. Slot 1, the view with id
    // coordinatorLayout, is passed as the ConstraintLayout, so the coordinatorLayout field ends up
    // holding the root.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[0],
        (RecyclerView) bindings[2]);
    this.coordinatorLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
    return;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 only makes hasPendingBindings report true until the next executeBindings.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

}
