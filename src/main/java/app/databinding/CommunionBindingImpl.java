/*
 * Binds the communion layout by mapping each view of the inflated hierarchy into a slot array and
 * handing the slots to AbstractCommunionBinding. It observes no fields and setVariable accepts no
 * id. A rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.communion.CommunionViewModel;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class CommunionBindingImpl extends AbstractCommunionBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.communionRV, 2);
        sViewsWithIds.put(R.id.detailsCard, 3);
        sViewsWithIds.put(R.id.headConstraint, 4);
        sViewsWithIds.put(R.id.prevIv, 5);
        sViewsWithIds.put(R.id.nextIv, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.div, 9);
        sViewsWithIds.put(R.id.scrollerView, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.content, 12);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    public long mDirtyFlags = -1L;

    public CommunionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
        );
    }

    private CommunionBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each cast follows the slot numbers of sViewsWithIds, e.g. slot 7 (R.id.close) becomes
        // the close ImageView, and slot 0, the root, is passed as the CoordinatorLayout. The 0
        // means no observed fields.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[7],
                (RecyclerView) bindings[2],
                (TextView) bindings[12],
                (ConstraintLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (MaterialCardView) bindings[3],
                (View) bindings[9],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (NestedScrollView) bindings[10],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[8]
        );
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later, for
        // example by DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 is the only bit set, which keeps hasPendingBindings true until
            // executeBindings resets it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells a caller that this layout takes no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCommunionModel(CommunionViewModel CommunionModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
