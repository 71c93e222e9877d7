/*
 * Collects a tab layout and a ViewPager2 under a coordinator root into the base class, with no
 * bound variables. setVariable accepts no id, and executeBindings only clears the dirty bit that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favorites.FavViewModel;

import com.talvirel.MethodistHymnBookOffline.R;

public class TabPagerBinding extends TabPagerBindingBase {
  /**
   * Slots 1 to 3 are found by view id; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.coordinatorLayout, 1);
    VIEW_IDS.put(R.id.tab_layout, 2);
    VIEW_IDS.put(R.id.view_pager, 3);
  }

  public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root and the three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as the coordinator layout, slot 2 as the tab layout and slot 3 as the
    // pager.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (com.google.android.material.tabs.TabLayout) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[3]);
    // Clears the layout-time tag from the root.
    this.coordinatorLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is this class's full-rebind bit; it replaces any pending bits.
      dirtyFlags = 2L;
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
      // No view is bound, so a pass only marks the binding clean.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void setTabCallback(FavViewModel tabCallback) {}
}
