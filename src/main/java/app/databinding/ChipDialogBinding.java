/*
 * Binds a chip dialog layout that has no variables or expressions. The constructor finds the close
 * icon, chip group and three chips through mapBindings, hands them to ChipFilterBinding and then
 * marks the binding dirty. executeBindings only clears the dirty flag, so a pending rebind writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class ChipDialogBinding extends ChipFilterBinding  {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. The constructor casts slot
   * 1 to ImageView, slot 2 to ChipGroup and slots 3 to 5 to Chip, and slot 0 holds the root.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    ChipDialogBinding.sViewIdMap.put(R.id.closeI, 1);
    ChipDialogBinding.sViewIdMap.put(R.id.chipGroup, 2);
    ChipDialogBinding.sViewIdMap.put(R.id.numberChip, 3);
    ChipDialogBinding.sViewIdMap.put(R.id.titleChip, 4);
    ChipDialogBinding.sViewIdMap.put(R.id.bodyChip, 5);
  }

  public long mDirtyFlags = -1L;

  public ChipDialogBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ChipDialogBinding.sViewIdMap));
  }

  private ChipDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (Chip) bindings[5], (ChipGroup) bindings[2], (ImageView) bindings[1],
        (ConstraintLayout) bindings[0], (Chip) bindings[3], (Chip) bindings[4]);
    // Clears the tag the layout gave this view, once mapBindings has found it.
    this.chipContainer.setTag(null);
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
      // Any nonzero value is enough here, because hasPendingBindings only compares with 0 and
      // executeBindings tests no bits.
      mDirtyFlags = 2;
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

  @Override
  public void setAppViewModel(final SettingsViewModel AppViewModel) {
  }

}
