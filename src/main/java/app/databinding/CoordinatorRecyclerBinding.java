/*
 * Binds a layout with a coordinator root and a recycler view to fixed view references and nothing
 * else: no variables are accepted and no view is updated on rebind. The constructor collects the
 * views through VIEW_IDS, hands them to the base class, tags the root with this binding, then
 * marks everything dirty. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class CoordinatorRecyclerBinding extends ListBaseBinding {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills; slot 0 has no id entry
   * here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.coordinatorLayout, 1);
    VIEW_IDS.put(R.id.extrasRV, 2);
  }

  public CoordinatorRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: slot 0 plus the two ids listed in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private CoordinatorRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    // Clears the layout-time binding tag from the view once it has been collected.
    this.coordinatorLayout.setTag(null);
    // Storing this binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return it
    // later.
    root.setTag(R.id.dataBinding, this);
    // Runs last so the first rebind sees every field already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are replaced by the single pending-rebind
      // bit.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound here, so a rebind only clears the flag and hasPendingBindings turns
      // false.
      this.dirtyFlags = 0;
    }
  }
}
