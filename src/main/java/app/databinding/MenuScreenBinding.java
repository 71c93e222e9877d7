/*
 * Binds a menu screen to a SettingsViewModel so that its subtitle text follows the model's
 * fontSizeData LiveData. setViewModel stores the model and requests a rebind. executeBindings then
 * reads fontSizeData, registers it as observed local field 0 and passes its current value to
 * BindingAdapters.setIntText. When that LiveData changes, onFieldChange sets bit 1 so that the
 * next pass reads the new value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;
import app.sort.BindingAdapters;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.imageview.ShapeableImageView;

public class MenuScreenBinding extends ScreenBaseBinding  {

  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    // Slot 0 is the root and slot 1, the only tagged view, becomes subtitleView; every other view
    // is found through these ids.
    MenuScreenBinding.sViewIdMap.put(R.id.headerCon, 2);
    MenuScreenBinding.sViewIdMap.put(R.id.navIcon, 3);
    MenuScreenBinding.sViewIdMap.put(R.id.textView, 4);
    MenuScreenBinding.sViewIdMap.put(R.id.close, 5);
    MenuScreenBinding.sViewIdMap.put(R.id.nestedScrollView, 6);
    MenuScreenBinding.sViewIdMap.put(R.id.textView9, 7);
    MenuScreenBinding.sViewIdMap.put(R.id.footerItems, 8);
    MenuScreenBinding.sViewIdMap.put(R.id.recyclerView2, 9);
    MenuScreenBinding.sViewIdMap.put(R.id.noData, 10);
    MenuScreenBinding.sViewIdMap.put(R.id.guideline3, 11);
  }

  // 1: font size changed, 2: view model set, 4: full rebind
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public MenuScreenBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 12, null, MenuScreenBinding.sViewIdMap));
  }

  private MenuScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The casts go by slot, not by name. The view with id close becomes navIcon, footerItems
    // becomes headerCon, headerCon becomes footerItems, navIcon becomes close, noData becomes
    // titleView and textView becomes noData.
    super(bindingComponent, root, 1, (ImageView) bindings[5], (ConstraintLayout) bindings[8],
        (Guideline) bindings[11], (ConstraintLayout) bindings[2], (ShapeableImageView) bindings[3],
        (NestedScrollView) bindings[6], (TextView) bindings[10], (RecyclerView) bindings[9], (TextView) bindings[1],
        (TextView) bindings[4], (TextView) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
    return;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    SettingsViewModel model = mViewModel;
    // Stays null when the model, its LiveData or the LiveData's value is missing, and null is then
    // passed on to setIntText.
    Integer modelGetFontSizeData = null;

    // Mask 7 covers all three bits, so a font size change, a new model or a full rebind each
    // re-run the read.
    if( (dirtyFlags & 7L) != 0L ) {
      LiveData<Integer> fontSizeData = null;
      if(model != null) {
        // read model.fontSizeData
        fontSizeData = model.fontSizeData;

      }
      // Registration runs even with a null LiveData. This drops the observer on an earlier model's
      // LiveData, so field 0 always tracks the current model.
      this.updateLiveDataRegistration(0, fontSizeData);
      if (fontSizeData != null) {
        // read model.fontSizeData.getValue()
        modelGetFontSizeData = fontSizeData.getValue();
      }
    }

    if( (dirtyFlags & 7L) != 0L ) {
      // read BindingAdapters.setIntText(this.subtitleView, model.fontSizeData.getValue())
      BindingAdapters.setIntText(this.subtitleView, modelGetFontSizeData);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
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
    // Variable id 5 is the only id this layout accepts; any other id returns false, so the caller
    // knows the variable was not used.
    if (5 == variableId) {
      setViewModel((SettingsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFontSizeData((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelFontSizeData(final LiveData<Integer> ViewModelFontSizeData,
      final int fieldId) {
    // A fieldId of 0 means the LiveData as a whole changed; returning true lets the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(final SettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

}
