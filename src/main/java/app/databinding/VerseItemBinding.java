/*
 * Binding for a verse list item with a verse id view and a verse text view. It declares no
 * variables and observes no data. invalidateAll sets one dirty bit that executeBindings simply
 * clears, so this class only looks up the views and hands them to ContentLayoutBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class VerseItemBinding extends ContentLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    static  {
        // Slot 0 is the tagged root layout. verseId and verseText are found by id into slots 1 and
        // 2, which the constructor passes on in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verseId, 1);
        sViewsWithIds.put(R.id.verseText, 2);
    }
    
    public long mDirtyFlags = -1L;

    public VerseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View  root) {
        this(bindingComponent, root, ViewDataBinding. mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts ) null, sViewsWithIds));
    }

    private VerseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observed fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is declined.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
