/*
 * Binds a share card layout that has no variables or expressions. The constructor collects the
 * card, the notice text, the containers, the subtitle view and four share icons through
 * mapBindings and passes them to CardContentBinding. executeBindings only clears the dirty flag,
 * so a rebind leaves every view as it is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class ShareCardBinding extends CardContentBinding  {

  /**
   * Slot 0 is the root and the nine ids fill slots 1 to 9; the constructor casts slot 5, the
   * subtitle, as a plain View and slots 6 to 9 as the share icons.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    ShareCardBinding.sViewIdMap.put(R.id.cardView0, 1);
    ShareCardBinding.sViewIdMap.put(R.id.root, 2);
    ShareCardBinding.sViewIdMap.put(R.id.notice, 3);
    ShareCardBinding.sViewIdMap.put(R.id.shareContainer, 4);
    ShareCardBinding.sViewIdMap.put(R.id.subtitle, 5);
    ShareCardBinding.sViewIdMap.put(R.id.verse_fb_share_id, 6);
    ShareCardBinding.sViewIdMap.put(R.id.what_share_icon_id, 7);
    ShareCardBinding.sViewIdMap.put(R.id.twit_share_icon_id, 8);
    ShareCardBinding.sViewIdMap.put(R.id.verse_all_share_icon_id, 9);
  }

  public long mDirtyFlags = -1L;

  public ShareCardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 10, null, ShareCardBinding.sViewIdMap));
  }

  private ShareCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ConstraintLayout) bindings[0],
        (TextView) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (View) bindings[5],
        (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[7]);
    // Clears the tag the layout gave this view, once mapBindings has found it.
    this.contentLayout.setTag(null);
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
      // Bit 2 carries no meaning beyond being nonzero, which is all that hasPendingBindings
      // checks.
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
    // No variable id is accepted, so every setVariable call returns false.
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

}
