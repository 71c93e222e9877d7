/*
 * Makes a search-history row clickable: the setters store the history item and a click handler,
 * and a tap on the row layout passes the current item to OnSearchClickListener.onItemClick. As in
 * the other bindings, setters set a dirty bit and request a rebind, and executeBindings snapshots
 * and clears the bits under the lock. A rebind here only attaches the click listener, and only on
 * a full rebind. The item and handler bits change no view, because both values are read only when
 * the row is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.SearchHistoryAdapter;
import app.search.SearchHistoryItem;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;

public class VerseClickBinding extends VerseBindingBase implements PositionClickListener.OnItemClickListener {
  /**
   * Slots 1 and 2 are found by view id; the root row layout is slot 0.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // 0x1: click handler, 0x2: verse, 0x4: full rebind
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.searchText, 1);
    VIEW_IDS.put(R.id.searchTime, 2);
  }

  public VerseClickBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root and the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private VerseClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built before invalidateAll so the first full rebind can attach it.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-rebind bit; it replaces pending bits.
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
  public void setClickHandler(SearchHistoryAdapter.OnSearchClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Variable id 1 matches the branch in setVariable.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setVerse(SearchHistoryItem Verse) {
    this.mVerse = Verse;
    synchronized(this) {
      // Nothing in executeBindings tests 0x2, so a new item only causes a pass that changes
      // nothing.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 1 and 3 are handled; any other returns false.
    if (1 == variableId) {
      setClickHandler((SearchHistoryAdapter.OnSearchClickListener) variable);
      return true;
    }
    if (3 == variableId) {
      setVerse((SearchHistoryItem) variable);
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
      // Snapshot and clear inside the lock, so changes made by setters during the pass are kept
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: a new binding has 0x4 and gets the listener; after setVerse the flags are 0x2, and
    // 0x2 & 0x4 = 0, so the listener is left as it is.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }


  @Override
  public final void onItemClick(int position, android.view.View view) {
    _internalCallbackOnItemClick(position, view);
  }

  /**
   * Reads the item and handler when tapped; unlike the hymn bindings, the handler receives only
   * the item, not the view. Without a handler the tap does nothing.
   */
  public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
    SearchHistoryItem verse = mVerse;
    SearchHistoryAdapter.OnSearchClickListener clickHandler = mClickHandler;
    boolean clickHandlerJavaLangObjectNull = false;

    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
      clickHandler.onItemClick(verse);
    }
  }

  /**
   * Assigned once in the constructor.
   */
  public final android.view.View.OnClickListener clickListener;
}
