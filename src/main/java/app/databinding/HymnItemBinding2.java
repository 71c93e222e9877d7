/*
 * Binds a hymn card layout that has no variables. mapBindings, given no id map, finds the card at
 * slot 0 and the four tagged texts at slots 1 to 4. executeBindings passes null texts and a 0 date
 * to BindingAdapters. It also attaches to the card a PositionClickListener that was built with
 * this binding as its callback.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class HymnItemBinding2 extends HymnItemBaseBinding implements PositionClickListener.OnItemClickListener {

  public long mDirtyFlags = -1L;

  public final View.OnClickListener mCallback0;

  public HymnItemBinding2(final DataBindingComponent bindingComponent, final View root) {
    // With a null id map only tagged views are collected, which matches the five slots used below.
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private HymnItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (MaterialCardView) bindings[0], (TextView) bindings[4]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.bodyView.setTag(null);
    this.cardView.setTag(null);
    this.dateView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback0 = new PositionClickListener(this, 1);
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

    // invalidateAll sets bit 4, which also falls inside mask 6, so a full rebind runs both blocks;
    // no code here sets bit 2.
    if( (dirtyFlags & 6L) != 0L ) {
      BindingAdapters.setTitleText(this.titleView, null);
      BindingAdapters.setBodyText(this.bodyView, null);
      BindingAdapters.setDateText(this.dateView, 0);
    }
    // The listener is attached only on a full rebind, since the same mCallback0 instance serves
    // for the whole life of the binding.
    if ((dirtyFlags & 4L) != 0) {
      this.cardView.setOnClickListener(this.mCallback0);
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
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(final int sourceId, final View __internalCallbackContentView) {
  }

}
