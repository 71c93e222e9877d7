/*
 * Collects the share dialog's views into the base class by view id: a root layout, containers, a
 * notice text, a subtitle view and four share icons. No variables exist, so rebinding only clears
 * the dirty bit set by invalidateAll. The slot numbers in VIEW_IDS and the argument order in the
 * constructor must agree with the base constructor's parameters, since each slot is cast to the
 * type expected there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class ShareDialogBinding extends ShareDialogBindingBase {
  /**
   * Slots 1 to 8 are found by view id; the root layout takes slot 0.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.dialogContainerFilter, 1);
    VIEW_IDS.put(R.id.notice, 2);
    VIEW_IDS.put(R.id.shareContainer, 3);
    VIEW_IDS.put(R.id.subtitle, 4);
    VIEW_IDS.put(R.id.verse_fb_share_id, 5);
    VIEW_IDS.put(R.id.what_share_icon_id, 6);
    VIEW_IDS.put(R.id.twit_share_icon_id, 7);
    VIEW_IDS.put(R.id.verse_all_share_icon_id, 8);
  }

  public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root and the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon slots are not passed in id order: twitterIcon takes slot 7, allIcon 8, facebookIcon
    // 5 and whatsappIcon 6.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.view.View) bindings[4], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[6]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with the one full-rebind bit.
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
    // No id is accepted.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view changes here.
      this.dirtyFlags = 0;
    }
  }
}
