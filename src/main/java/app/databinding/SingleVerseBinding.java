/*
 * Binding for a single verse layout that declares no variables and observes no data. Its only
 * dirty bit comes from invalidateAll, and executeBindings just clears it. The binding's work is
 * therefore to find the root layout and the verse text view and hand them to VerseBaseBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class SingleVerseBinding extends VerseBaseBinding {
    /**
     * Slot 0 is the tagged root layout, and verseText is found by id into slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verseText, 1);
    }
    
    public long mDirtyFlags = -1L;

    public SingleVerseBinding(androidx.databinding.DataBindingComponent bindingComponent, View  root) {
        this(bindingComponent, root, ViewDataBinding. mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts ) null, sViewsWithIds));
    }

    private SingleVerseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observed fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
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
            // Bit 0x1 only marks the binding as pending; no view is written for it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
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
