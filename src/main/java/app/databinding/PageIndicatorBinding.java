/*
 * Shows one of three page indicator images according to the SettingsViewModel's pageLayoutData
 * LiveData. setViewModel stores the model and requests a rebind. executeBindings gets the LiveData
 * through getPageLayoutData, observes it as local field 0 and gives each of imageFour, imageTwo
 * and imageSix a visibility through BindingExtensions.animateVisibility. A later value of that
 * LiveData reaches onFieldChange, which sets bit 1 so that the next pass compares the new string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.binding.BindingExtensions;
import app.settings.SettingsViewModel;

import com.talvirel.MethodistHymnBookOffline.R;

public class PageIndicatorBinding extends PageIndicatorBaseBinding  {

  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    // Slot 0 is the container, and slots 1 to 3 are the tagged views that become imageFour,
    // imageTwo and imageSix. These ids fill slots 4 to 7: the close icon, then layoutOne, which
    // becomes imageOne, layoutTwo, which becomes imageThree, and layoutThree, which becomes
    // imageFive.
    PageIndicatorBinding.sViewIdMap.put(R.id.closeI, 4);
    PageIndicatorBinding.sViewIdMap.put(R.id.layoutOne, 5);
    PageIndicatorBinding.sViewIdMap.put(R.id.layoutTwo, 6);
    PageIndicatorBinding.sViewIdMap.put(R.id.layoutThree, 7);
  }

  // 1: page layout changed, 2: view model set, 4: full rebind
  public long mDirtyFlags = -1L;

  public PageIndicatorBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 8, null, PageIndicatorBinding.sViewIdMap));
  }

  private PageIndicatorBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[4], (ConstraintLayout) bindings[0],
        (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[3],
        (ImageView) bindings[6], (ImageView) bindings[2]);
    this.containerOne.setTag(null);
    this.imageFour.setTag(null);
    this.imageSix.setTag(null);
    this.imageTwo.setTag(null);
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
    // Null when there is no model, no LiveData or no value yet. Since equals on a constant string
    // is false for null, all three images then get GONE.
    String modelGetPageLayoutData = null;

    if( (dirtyFlags & 7L) != 0L ) {
      LiveData<String> pageLayoutData = null;
      if(model != null) {
        // read model.pageLayoutData
        pageLayoutData = model.getPageLayoutData();
      }
      this.updateLiveDataRegistration(0, pageLayoutData);
      if (pageLayoutData != null) {
        // read model.pageLayoutData.getValue()
        modelGetPageLayoutData = pageLayoutData.getValue();
      }
    }
    // Example: with the value pageTwo, only imageTwo gets VISIBLE and imageFour and imageSix get
    // GONE; each call passes 500L.
    if( (dirtyFlags & 7L) != 0L ) {
      // each indicator is shown only while its own page is selected
      BindingExtensions.animateVisibility(this.imageFour,
          "pageOne".equals(modelGetPageLayoutData) ? View.VISIBLE : View.GONE, 500L);
      BindingExtensions.animateVisibility(this.imageSix,
          "pageThree".equals(modelGetPageLayoutData) ? View.VISIBLE : View.GONE, 500L);
      BindingExtensions.animateVisibility(this.imageTwo,
          "pageTwo".equals(modelGetPageLayoutData) ? View.VISIBLE : View.GONE, 500L);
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
    // Variable id 17 is the only id accepted; any other id returns false.
    if (17 == variableId) {
      setViewModel((SettingsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPageLayoutData((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPageLayoutData(final LiveData<String> ViewModelPageLayoutData,
      final int fieldId) {
    // Only fieldId 0, a change of the whole LiveData, marks the binding dirty.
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
    notifyPropertyChanged(17);
    super.requestRebind();
  }

}
