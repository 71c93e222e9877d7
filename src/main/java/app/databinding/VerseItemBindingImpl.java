/*
 * Binds one hymn grid card. setItem and setListener store their value, set a dirty bit and request
 * a rebind. executeBindings later copies the dirty bits, pushes the hymn number, the entry and the
 * category into the three text views through BindingAdapters, and attaches clickCallback to the
 * card. A card click travels through clickCallback to onItemClick and then onClick, which read
 * listener and item at that moment. A listener set after binding therefore still receives clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

import app.hymn.model.HymnEntry;
import app.hymn.ui.GridHymnAdapter;
import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

public class VerseItemBindingImpl extends VerseItemBinding2 implements PositionClickListener.OnItemClickListener {

    // dirty bits: 1 = listener, 2 = item, 4 = rebind all
    public long disFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;

    public VerseItemBindingImpl(DataBindingComponent view, View root) {
        // No id map is passed, so the five views are located only by their binding tags, with the
        // root in slot 0.
        this(view, root, ViewDataBinding.mapBindings(view, root, 5, null, null));
    }

    private VerseItemBindingImpl(DataBindingComponent view, View root, Object[] args) {
        super(view, root, 0, (TextView) args[2], (TextView) args[3], (TextView) args[4], (MaterialCardView) args[1]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        dateView.setTag(null);
        rootLayout = (ConstraintLayout) args[0];
        rootLayout.setTag(null);
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Wraps this binding with the id 1. It is created once and reused by every executeBindings
        // that attaches it.
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = disFlags;
            disFlags = 0;
        }
        HymnEntry hymnEntry = this.item;
        // Mask 6 picks bits 2 and 4. A setItem (flags 2, and 2 & 6 = 2) or an invalidateAll (flags
        // 4) refreshes the texts. A setListener alone (flags 1, and 1 & 6 = 0) touches no view.
        long dirtyFlags2 = dirtyFlags & 6;
        String category = null;
        // A null item leaves title and category null, and the calls below still run, so the
        // adapters receive null for the number, the entry and the category.
        if (dirtyFlags2 != 0 && hymnEntry != null) {
            title = hymnEntry.hymnNumber;
            category = hymnEntry.category;
        } else {
            title = null;
        }
        if (dirtyFlags2 != 0) {
            BindingAdapters.bindHymnNumber(titleView, title);
            BindingAdapters.bindHymnEntry(subtitleView, hymnEntry);
            BindingAdapters.bindCategory(dateView, category);
        }
        // Only invalidateAll sets bit 4. The card listener is therefore attached on the first pass
        // and after each full invalidation, not on every setItem.
        if ((dirtyFlags & 4) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return disFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            disFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ids 1 and 3 are accepted. Any other id returns false, so the caller knows
        // the value was not taken.
        if (1 == variableId) {
            setListener((GridHymnAdapter.GridHymnClickListener) variable);
            return true;
        }
        if (3 == variableId) {
            setItem((HymnEntry) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(GridHymnAdapter.GridHymnClickListener gridHymnClickListener) {
        this.listener = gridHymnClickListener;
        synchronized (this) {
            disFlags |= 1;
        }
        // Sends the change notification for id 1 before the rebind is requested. The dirty bit
        // alone would not reach property observers.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setItem(HymnEntry hymnEntry) {
        this.item = hymnEntry;
        synchronized (this) {
            disFlags |= 2;
        }
        // The item is announced under id 3, the same id setVariable uses to route values to
        // setItem.
        notifyPropertyChanged(3);
        requestRebind();
    }


    @Override
    public final void onItemClick(int position, View view) {
        onClick(position, view);
    }

    public final void onClick(int position, View view) {
        GridHymnAdapter.GridHymnClickListener listener = this.listener;
        HymnEntry hymnEntry = this.item;
        // With no listener the click is dropped. A null item is still forwarded, so the listener
        // can receive null.
        if ((listener != null ? 1 : 0) != 0) {
            listener.onItemClick(view, hymnEntry);
        }
    }
}
