/*
 * Fills a hymn card from a HymnEntry and routes taps on the card to a HymnClickListener. The
 * setters store the hymn or handler in base-class fields, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, copies the hymn's number, category and
 * verse count into the four text views through BindingAdapters, and installs the click listener
 * only on a full rebind. A tap goes through the PositionClickListener to onItemClick and then to
 * the handler, which gets the tapped view and whichever hymn is current at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

import app.ui.listeners.PositionClickListener;

public class HymnCardBinding extends HymnCardBindingBase implements PositionClickListener.OnItemClickListener {
  // 0x1: item click handler, 0x2: hymn, 0x4: full rebind
  public long dirtyFlags = -1L;

  public HymnCardBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so all five views (the card at slot 0 and the four text views) come
    // from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private HymnCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (com.google.android.material.card.MaterialCardView) bindings[0], (android.widget.TextView) bindings[4]);
    this.titleText.setTag(null);
    this.hymnText.setTag(null);
    this.subtitleText.setTag(null);
    this.hymnCard.setTag(null);
    this.numberText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll because the full-rebind bit makes executeBindings attach this
    // listener to the card.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-rebind bit; it replaces whatever bits were set.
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
  public void setItemClickHandler(app.hymn.ui.AllHymnAdapter.HymnClickListener ItemClickHandler) {
    this.mItemClickHandler = ItemClickHandler;
    synchronized(this) {
      // The handler is read at tap time, so this bit on its own changes no view: executeBindings
      // tests only 0x6 and 0x4.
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
    // 3 is the same variable id that setVariable routes to setHymn.
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 1 and 3 are the only ones handled; any other id is reported as not handled by returning
    // false.
    if (1 == variableId) {
      setItemClickHandler((app.hymn.ui.AllHymnAdapter.HymnClickListener) variable);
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
    // Taking a snapshot and zeroing the field inside the lock means a setter running during this
    // pass sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String hymnHymnNumber = null;
    java.lang.String hymnCategory = null;
    int hymnVerseCount = 0;
    app.hymn.model.HymnEntry hymn = mHymn;

    // 0x6 is the hymn bit (0x2) or the full-rebind bit (0x4). Example: after setItemClickHandler
    // and setHymn the flags are 0x3; 0x3 & 0x6 = 0x2, so the texts are refreshed, while 0x3 & 0x4
    // = 0 leaves the listener alone.
    if ((dirtyFlags & 0x6L) != 0) {
      // With no hymn the views get a null number and category, a verse count of 0 and a null hymn.
      if (hymn != null) {
        hymnHymnNumber = hymn.hymnNumber;
        hymnCategory = hymn.category;
        hymnVerseCount = hymn.verseCount;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      app.sort.BindingAdapters.setHymnNumber(this.titleText, hymnHymnNumber);
      app.sort.BindingAdapters.setHymnText(this.hymnText, hymn);
      app.sort.BindingAdapters.setCategory(this.subtitleText, hymnCategory);
      app.sort.BindingAdapters.setVerseCount(this.numberText, hymnVerseCount);
    }
    // Only set on a full rebind, since the listener object never changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.hymnCard.setOnClickListener(clickListener);
    }
  }


  @Override
  public final void onItemClick(int position, android.view.View view) {
    _internalCallbackOnItemClick(position, view);
  }

  /**
   * Reads both fields at tap time, so a hymn set after the last rebind is still the one passed on;
   * with no handler set the tap is ignored.
   */
  public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
    boolean itemClickHandlerJavaLangObjectNull = false;
    app.hymn.model.HymnEntry hymn = mHymn;
    app.hymn.ui.AllHymnAdapter.HymnClickListener itemClickHandler = mItemClickHandler;

    itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
    if (itemClickHandlerJavaLangObjectNull) {
      itemClickHandler.onItemClick(callbackArg_0, hymn);
    }
  }

  /**
   * Assigned once in the constructor; the same instance serves every tap on the card.
   */
  public final android.view.View.OnClickListener clickListener;
}
