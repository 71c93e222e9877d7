/*
 * Builds FavouritesBinding from an inflated layout. mapBindings fills ten slots using VIEW_IDS,
 * and the constructor passes nine views to the parent while keeping the root CoordinatorLayout. No
 * variable is bound: setViewModel ignores its argument, setVariable and onFieldChange return
 * false, and executeBindings only resets disFlags. invalidateAll sets disFlags to 2 and requests a
 * rebind, so hasPendingBindings is true until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.appbar.AppBarLayout;

import app.favorites.FavViewModel;

public class FavouritesBindingImpl extends FavouritesBinding {

    /**
     * Ids map to slots 1 to 9. With the root in slot 0, mapBindings needs 10 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The value -1 leaves every bit set, so the binding counts as pending from the start.
     */
    public long disFlags = -1;
    public final CoordinatorLayout coordinatorLayout;

    static {
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.coordinatorLayout, 2);
        VIEW_IDS.put(R.id.emptyContainer, 3);
        VIEW_IDS.put(R.id.guideline4, 4);
        VIEW_IDS.put(R.id.guideline5, 5);
        VIEW_IDS.put(R.id.textView12, 6);
        VIEW_IDS.put(R.id.imageView7, 7);
        VIEW_IDS.put(R.id.textView13, 8);
        VIEW_IDS.put(R.id.favouriteRV, 9);
    }

    public FavouritesBindingImpl(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 10, null, VIEW_IDS));
    }

    private FavouritesBindingImpl(DataBindingComponent view, View root, Object[] args) {
        // The list in slot 9 is the fourth parent argument, after the app bar, the layout in slot
        // 2 and the empty container in slot 3. The image in slot 7 precedes the text views in
        // slots 6 and 8.
        super(view, root, 0, (AppBarLayout) args[1], (ConstraintLayout) args[2], (ConstraintLayout) args[3], (RecyclerView) args[9], (Guideline) args[4], (Guideline) args[5], (ImageView) args[7], (TextView) args[6], (TextView) args[8]);
        coordinatorLayout = (CoordinatorLayout) args[0];
        coordinatorLayout.setTag(null);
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
            disFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(FavViewModel favViewModel) {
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
