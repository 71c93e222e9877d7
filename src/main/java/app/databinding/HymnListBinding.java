/*
 * Binding for a screen layout that holds views but no variables. A static table maps twelve view
 * ids to array slots 2 to 13, mapBindings fills a fourteen-slot array, and the constructor casts
 * each slot into the HomeScreenBinding fields. Because nothing is bound to data, executeBindings
 * only clears the dirty flags, and every setter is a no-op.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvirel.MethodistHymnBookOffline.R;

import app.hymn.viewmodel.HymnViewModel;

public class HymnListBinding extends HomeScreenBinding {

    /**
     * Slots 0 and 1 are absent from this table; the constructor reads them as the root
     * CoordinatorLayout and a ConstraintLayout.
     */
    public static final SparseIntArray idToViewIds = new SparseIntArray();

    static {
        idToViewIds.put(R.id.loadingBrinetix, 2);
        idToViewIds.put(R.id.app_bar, 3);
        idToViewIds.put(R.id.toolbar_layout, 4);
        idToViewIds.put(R.id.headContainer, 5);
        idToViewIds.put(R.id.heade, 6);
        idToViewIds.put(R.id.textLine, 7);
        idToViewIds.put(R.id.vod, 8);
        idToViewIds.put(R.id.sortIcon, 9);
        idToViewIds.put(R.id.layout, 10);
        idToViewIds.put(R.id.hymnRecyclerView, 11);
        idToViewIds.put(R.id.scrollUpImg, 12);
        idToViewIds.put(R.id.searchFab, 13);
    }

    public long mDirtyFlags = -1L;

    public HymnListBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indices 0 to 13, matching the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, idToViewIds));
    }
    private HymnListBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Each cast depends on the layout's view at that slot; changing a view's type in the
        // layout without changing its cast here raises ClassCastException at inflation.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[7]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
        );
        this.headerLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags simply ends the pending state.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unknown.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setViewModel(HymnViewModel vm) {
    }
}
