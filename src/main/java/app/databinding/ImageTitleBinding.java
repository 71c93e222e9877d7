/*
 * Binds a page title: a string stored through setPageName, or setVariable with id 3, is written
 * into the title text view on the next rebind. Two dirty bits exist, one for a new page name and
 * one for a full rebind, and executeBindings pushes the text when either is set. The constructor
 * collects an image view by id and the title and root layout by binding tag, keeps the root in its
 * own field, and ends with a full invalidation so the first rebind sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class ImageTitleBinding extends TitleBaseBinding {
  // The page name as this class's code names it.
  public java.lang.String pageName;
  /**
   * Only the image view is found by id; slots 0 and 1 come from binding tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // 0x1: page name changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  static {
    VIEW_IDS.put(R.id.imageView5, 2);
  }

  public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the image view and slot 1 the title text view.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
    this.titleView.setTag(null);
    // Kept here rather than in the base class, which receives only the image and title views.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit, replacing any pending bits.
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
  public void setPageName(String PageName) {
    this.pageName = PageName;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // 3 matches the id that setVariable accepts for the page name.
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (3 == variableId) {
      setPageName((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read after the flags are cleared, so the text is whatever name was set most recently.
    java.lang.String pageName = this.pageName;
    // 0x3 covers both bits. Example: a fresh binding has flags 0x2, so the first pass writes the
    // page name even if none was set; a later setPageName gives 0x1, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, pageName);
    }
  }
}
