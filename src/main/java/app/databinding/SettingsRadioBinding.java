/*
 * Collects the settings sheet's views into the base class and binds nothing else: setVariable
 * accepts no id, and a rebind only clears the single dirty bit. VIEW_IDS gives each of the five
 * child views a fixed slot, and the root sits in slot 0. The constructor tags the root with this
 * binding before scheduling the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class SettingsRadioBinding extends RadioSettingsBindingBase {
  /**
   * Slots 1 to 5 are found by view id; slot 0, the root, needs no entry.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.closeI, 1);
    VIEW_IDS.put(R.id.radioGroup, 2);
    VIEW_IDS.put(R.id.numberCheck, 3);
    VIEW_IDS.put(R.id.stanzasCheck, 4);
    VIEW_IDS.put(R.id.alphaCheck, 5);
  }

  public SettingsRadioBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root and the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private SettingsRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects at that position, so slot numbers
    // and argument order must stay in step with VIEW_IDS.
    super(bindingComponent, root, 0, (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3], (android.widget.RadioGroup) bindings[2], (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]);
    // Clears the layout-time binding tag from the root.
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The one bit this class uses; any value other than 0 means a rebind is pending.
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
    // Returns false for every id; this binding holds no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only marks the binding clean.
      this.dirtyFlags = 0;
    }
  }
}
