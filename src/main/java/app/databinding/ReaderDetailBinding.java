/*
 * Binding for a communion reader layout that binds no data. Its constructor finds 12 views and
 * hands them to the base class; nothing else here reaches them. setVariable rejects each id,
 * onFieldChange reports no change and setCommunionModel ignores its argument. executeBindings only
 * clears the dirty flag that invalidateAll sets, so hasPendingBindings is true just between an
 * invalidate and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

import app.communion.CommunionViewModel;

public class ReaderDetailBinding extends AbstractCommunionBinding {
    /**
     * Slots 1 to 11 are located by id; slot 0, the root coordinator layout, is not listed.
     */
    public static final SparseIntArray viewIdIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.coordinatorLayout, 1);
        viewIdIndexMap.put(R.id.communionRV, 2);
        viewIdIndexMap.put(R.id.detailsCard, 3);
        viewIdIndexMap.put(R.id.scrollerView, 4);
        viewIdIndexMap.put(R.id.textView7, 5);
        viewIdIndexMap.put(R.id.prevIv, 6);
        viewIdIndexMap.put(R.id.nextIv, 7);
        viewIdIndexMap.put(R.id.close, 8);
        viewIdIndexMap.put(R.id.title, 9);
        viewIdIndexMap.put(R.id.div, 10);
        viewIdIndexMap.put(R.id.content, 11);
    }

    public long dirtyFlags = -1L;

    public ReaderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdIndexMap));
    }

    // Receives the views mapped from the root so they can be handed to the super constructor.
    private ReaderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No local fields, since nothing is observed. The eighth view argument is null rather than
        // a slot of the array.
        super(bindingComponent, view, 0,
                (ImageView) bindings[8], (RecyclerView) bindings[2], (TextView) bindings[11], (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[0], (MaterialCardView) bindings[3], (View) bindings[10], null, (ImageView) bindings[7], (ImageView) bindings[6], (NestedScrollView) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[9]);
        this.coordinatorLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views depend on variables, so clearing the flag is all a pass does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, and any nonzero value counts as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCommunionModel(CommunionViewModel communionModel) {}
}
