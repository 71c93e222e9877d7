/*
 * Shows the HymnViewModel's hymn status text in counterText and fades each new value in.
 * setAudioViewModel stores the model, sets bit 2 and requests a rebind. executeBindings reads
 * getHymnStatusLive, observes it as local field 0 and writes its current value. A later change of
 * that LiveData reaches onFieldChange, which sets bit 1 so that the next pass reads and fades in
 * the new text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.hymn.viewmodel.HymnViewModel;

import com.talvirel.MethodistHymnBookOffline.R;

public class ToolbarBinding extends PlayerControlsBinding  {

  // The view model as this class's code names it.
  public HymnViewModel audioViewModel;

  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    // Slot 0 is the root card and slot 1 the tagged counter text. These ids fill slots 2 to 8: the
    // nav icon, nav text, search icon, blog text, option menu icon, menu text and header divider.
    ToolbarBinding.sViewIdMap.put(R.id.nav_icon, 2);
    ToolbarBinding.sViewIdMap.put(R.id.nav, 3);
    ToolbarBinding.sViewIdMap.put(R.id.searchIV, 4);
    ToolbarBinding.sViewIdMap.put(R.id.blog, 5);
    ToolbarBinding.sViewIdMap.put(R.id.optionMenu, 6);
    ToolbarBinding.sViewIdMap.put(R.id.menu, 7);
    ToolbarBinding.sViewIdMap.put(R.id.headerDivider, 8);
  }

  // 1: hymn status changed, 2: view model set, 4: full rebind
  public long mDirtyFlags = -1L;

  public ToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ToolbarBinding.sViewIdMap));
  }

  private ToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[5], (View) bindings[8], (ConstraintLayout) bindings[0],
        (TextView) bindings[7], (TextView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[6],
        (ImageView) bindings[4], (TextView) bindings[1]);
    this.cardView.setTag(null);
    this.counterText.setTag(null);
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

    HymnViewModel model = audioViewModel;
    String modelGetHymnStatusLive = null;

    // Mask 7 covers all three bits, so a status change, a new model or a full rebind each re-run
    // the read.
    if( (dirtyFlags & 7L) != 0L ) {
      LiveData<String> hymnStatusLive = null;
      if(model != null) {
        // read model.hymnStatusLive
        hymnStatusLive = model.getHymnStatusLive();

      }
      // Passing null unregisters the observer from an earlier model's LiveData, so only the
      // current model's LiveData can mark this binding dirty.
      this.updateLiveDataRegistration(0, hymnStatusLive);
      if (hymnStatusLive != null) {
        // read model.hymnStatusLive.getValue()
        modelGetHymnStatusLive = hymnStatusLive.getValue();
      }
    }

    if( (dirtyFlags & 7L) != 0L ) {
      // pageTitle: fade the new title in
      TextView view = this.counterText;
      // A null status, as with no model or no value yet, leaves the old text and alpha untouched.
      // Otherwise the text is set at alpha 0 and animated to 1 over 800 ms, so even an unchanged
      // value fades in again on each rebind.
      if (modelGetHymnStatusLive != null) {
        view.setAlpha(0.0F);
        view.setText(modelGetHymnStatusLive);
        ViewPropertyAnimator animator = view.animate().alpha(1.0F);
        animator.setDuration(800L);
      }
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
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAudioViewModelHymnStatusLive((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAudioViewModelHymnStatusLive(final LiveData<String> AudioViewModelHymnStatusLive,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Only variable id 8 is accepted; any other id returns false.
    if (8 == variableId) {
      setAudioViewModel((HymnViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAudioViewModel(final HymnViewModel AudioViewModel) {
    this.audioViewModel = AudioViewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

}
