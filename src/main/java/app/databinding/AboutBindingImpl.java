/*
 * Binds the about screen's layout to RecyclerBindingBase. The constructor pulls eleven views out
 * of the inflated hierarchy through VIEW_IDS, hands ten of them to the parent and keeps the root
 * ConstraintLayout itself. No variables are bound, so setVariable and onFieldChange refuse
 * everything, and executeBindings only clears disFlags. invalidateAll marks the binding dirty and
 * asks for a rebind, so hasPendingBindings reports true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.imageview.ShapeableImageView;

public class AboutBindingImpl extends RecyclerBindingBase {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 holds the root
     * layout, so the indices run from 1 to 10 and the array needs 11 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    public long disFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.headerCon, 1);
        VIEW_IDS.put(R.id.navIcon, 2);
        VIEW_IDS.put(R.id.textView, 3);
        VIEW_IDS.put(R.id.closeAbout, 4);
        VIEW_IDS.put(R.id.nestedScrollView, 5);
        VIEW_IDS.put(R.id.aboutTxt, 6);
        VIEW_IDS.put(R.id.textView9, 7);
        VIEW_IDS.put(R.id.bodyList, 8);
        VIEW_IDS.put(R.id.developer, 9);
        VIEW_IDS.put(R.id.guideline3, 10);
    }

    public AboutBindingImpl(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 11, null, VIEW_IDS));
    }

    private AboutBindingImpl(DataBindingComponent view, View root, Object[] args) {
        // Arguments follow the parent constructor's order, not slot order. For example, the about
        // text in slot 6 comes first and the list in slot 8 comes second.
        super(view, root, 0, (TextView) args[6], (RecyclerView) args[8], (ImageView) args[4], (TextView) args[9], (Guideline) args[10], (ConstraintLayout) args[1], (ShapeableImageView) args[2], (NestedScrollView) args[5], (TextView) args[3], (TextView) args[7]);
        rootLayout = (ConstraintLayout) args[0];
        rootLayout.setTag(null);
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
