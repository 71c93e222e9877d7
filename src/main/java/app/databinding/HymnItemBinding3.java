/*
 * Shows a hymn's number and text in a search-result row and sends taps on the row to a
 * SearchResultAdapter.OnItemClickListener. The setters store the hymn or handler, set a dirty bit
 * and request a rebind. executeBindings snapshots and clears the bits under the lock, writes the
 * hymn number and hymn text through BindingAdapters when the hymn changed or on a full rebind, and
 * attaches the click listener only on a full rebind. A tap reaches the handler through
 * PositionClickListener and onItemClick, with the row's view and the hymn current at that time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

import app.ui.listeners.PositionClickListener;

public class HymnItemBinding3 extends HymnItemBindingBase implements PositionClickListener.OnItemClickListener {
  // 0x1: section click handler, 0x2: hymn, 0x4: full rebind
  public long dirtyFlags = -1L;

  public HymnItemBinding3(DataBindingComponent bindingComponent, View root) {
    // No id map: the three views, the row layout at slot 0 and two text views, come from the
    // layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private HymnItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.titleText.setTag(null);
    this.hymnView.setTag(null);
    this.cardLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Must exist before invalidateAll, whose full-rebind bit makes executeBindings attach it.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with the full-rebind bit.
      dirtyFlags = 4L;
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
  public void setSectionClickHandler(app.search.SearchResultAdapter.OnItemClickListener SectionClickHandler) {
    this.mSectionClickHandler = SectionClickHandler;
    synchronized(this) {
      // No view depends on the handler, so this bit on its own leads to a rebind that changes
      // nothing.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setHymn(app.hymn.model.HymnEntry Hymn) {
    this.mHymn = Hymn;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Same variable ids as the setters notify: 1 for the handler, 3 for the hymn; anything else
    // returns false.
    if (1 == variableId) {
      setSectionClickHandler((app.search.SearchResultAdapter.OnItemClickListener) variable);
      return true;
    }
    if (3 == variableId) {
      setHymn((app.hymn.model.HymnEntry) variable);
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
      // Zeroing inside the lock hands changes made during this pass to the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String hymnHymnNumber = null;
    app.hymn.model.HymnEntry hymn = mHymn;

    // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is non-zero, so even with
    // no hymn set the number is written as null and a null hymn is passed to setHymnText.
    if ((dirtyFlags & 0x6L) != 0) {
      if (hymn != null) {
        hymnHymnNumber = hymn.hymnNumber;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      app.sort.BindingAdapters.setHymnNumber(this.titleText, hymnHymnNumber);
      app.sort.BindingAdapters.setHymnText(this.hymnView, hymn);
    }
    // The listener is one fixed instance, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.cardLayout.setOnClickListener(clickListener);
    }
  }


  @Override
  public final void onItemClick(int position, android.view.View view) {
    _internalCallbackOnItemClick(position, view);
  }

  /**
   * Fields are read at tap time; without a handler the tap is dropped.
   */
  public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
    boolean sectionClickHandlerJavaLangObjectNull = false;
    app.hymn.model.HymnEntry hymn = mHymn;
    app.search.SearchResultAdapter.OnItemClickListener sectionClickHandler = mSectionClickHandler;

    sectionClickHandlerJavaLangObjectNull = (sectionClickHandler) != (null);
    if (sectionClickHandlerJavaLangObjectNull) {
      sectionClickHandler.onItemClick(callbackArg_0, hymn);
    }
  }

  /**
   * Assigned once in the constructor.
   */
  public final android.view.View.OnClickListener clickListener;
}
