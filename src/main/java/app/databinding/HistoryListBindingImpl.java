/*
 * Binds the history list layout to ListBindingBase. mapBindings finds seven views through VIEW_IDS
 * plus the root in slot 0, and all eight go to the parent constructor. Nothing is bound from data,
 * so setVariable and onFieldChange return false and executeBindings only resets disFlags.
 * invalidateAll sets disFlags to 1 and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

public class HistoryListBindingImpl extends ListBindingBase {

    /**
     * Indices 1 to 7 plus root slot 0 give the 8 entries requested from mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true until executeBindings first clears it.
     */
    public long disFlags = -1;

    static {
        VIEW_IDS.put(R.id.historyRV, 1);
        VIEW_IDS.put(R.id.emptyContainer, 2);
        VIEW_IDS.put(R.id.guideline4, 3);
        VIEW_IDS.put(R.id.guideline5, 4);
        VIEW_IDS.put(R.id.textView12, 5);
        VIEW_IDS.put(R.id.imageView7, 6);
        VIEW_IDS.put(R.id.textView13, 7);
    }

    public HistoryListBindingImpl(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 8, null, VIEW_IDS));
    }

    private HistoryListBindingImpl(DataBindingComponent view, View root, Object[] args) {
        // args[0], the root, goes in as the fourth argument. The list in slot 1 comes fifth, and
        // the image in slot 6 precedes the text views in slots 5 and 7.
        super(view, root, 0, (ConstraintLayout) args[2], (Guideline) args[3], (Guideline) args[4], (ConstraintLayout) args[0], (RecyclerView) args[1], (ImageView) args[6], (TextView) args[5], (TextView) args[7]);
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            disFlags = 0;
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
            disFlags = 1;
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
}
