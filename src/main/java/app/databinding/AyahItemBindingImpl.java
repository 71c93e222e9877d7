/*
 * Binds a card item that holds three text views and a click target. No variables exist here, so
 * setVariable rejects every id. invalidateAll sets disFlags to 4 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock. Because 4 matches both the 6
 * mask and the 4 mask, it passes null through the three BindingAdapters calls and attaches
 * clickCallback to the card. Card clicks reach onItemClick through clickCallback and are handed on
 * to onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

public class AyahItemBindingImpl extends TextCardBindingBase implements PositionClickListener.OnItemClickListener {

    public long disFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;

    public AyahItemBindingImpl(DataBindingComponent view, View root) {
        // No id map is passed, so mapBindings finds all five views only by their binding tags,
        // with the root layout in slot 0.
        this(view, root, ViewDataBinding.mapBindings(view, root, 5, null, null));
    }

    private AyahItemBindingImpl(DataBindingComponent view, View root, Object[] args) {
        super(view, root, 0, (TextView) args[2], (TextView) args[3], (TextView) args[4], (MaterialCardView) args[1]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        timeText.setTag(null);
        rootLayout = (ConstraintLayout) args[0];
        rootLayout.setTag(null);
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once here and reused. executeBindings sets it on the card only when bit 4 is
        // dirty, which happens after each invalidateAll.
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A flag raised while the views are
        // being bound then stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = disFlags;
            disFlags = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.bindHymnNumber(titleText, null);
            BindingAdapters.bindHymnEntry(subtitleText, null);
            BindingAdapters.bindCategory(timeText, null);
        }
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int position, View view) {
        onClick(position, view);
    }

    public final void onClick(int position, View view) {
    }
}
