/*
 * Builds BibleFavouritesBinding from an inflated layout. mapBindings fills ten slots using
 * VIEW_IDS, and the constructor passes nine views to the parent in its parameter order while
 * keeping the root CoordinatorLayout. No variable is bound: setViewModel ignores its argument,
 * setVariable returns false for every id, and executeBindings only clears disFlags. invalidateAll
 * sets disFlags to 2 and requests a rebind, so hasPendingBindings stays true until that pass runs.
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

import app.favorites.BibleFavViewModel;

public class BibleFavouritesBindingImpl extends BibleFavouritesBinding {

    /**
     * Slots 1 to 9 come from this map and slot 0 is the root, which is why mapBindings is asked
     * for 10 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The value -1 marks everything pending even before the constructor's invalidateAll runs.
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
        VIEW_IDS.put(R.id.bibleFavRecyclerView, 9);
    }

    public BibleFavouritesBindingImpl(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 10, null, VIEW_IDS));
    }

    private BibleFavouritesBindingImpl(DataBindingComponent view, View root, Object[] args) {
        // The list sits in slot 9 but is the second parent argument. The image in slot 7 is passed
        // ahead of the two text views in slots 6 and 8.
        super(view, root, 0, (AppBarLayout) args[1], (RecyclerView) args[9], (ConstraintLayout) args[2], (ConstraintLayout) args[3], (Guideline) args[4], (Guideline) args[5], (ImageView) args[7], (TextView) args[6], (TextView) args[8]);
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
    public void setViewModel(BibleFavViewModel bibleFavViewModel) {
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
