/*
 * Binds the main activity layout, which embeds a header_view layout and a bottom_main_menu layout
 * as child bindings. Two view models arrive through setVariable or their setters, and each setter
 * sets its own dirty bit and requests a rebind. executeBindings hands each model to the child
 * binding that takes it and then runs both children's bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also pass through to the two children, so the parent and its children are
 * refreshed and observed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class MainActivityBinding2 extends MainActivityBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    static  {
        // The bindings array has 22 slots. The view at index 0 includes header_view into slot 2,
        // and the view at index 1 includes bottom_main_menu into slot 3.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(22);
        sIncludedLayouts.setIncludes(0, new String[] {"header_view"}, new int[] {2}, new int[] {R.layout.header_view});
        sIncludedLayouts.setIncludes(1, new String[] {"bottom_main_menu"}, new int[] {3}, new int[] {R.layout.bottom_main_menu});
    }
    
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment_content_main, 4);
        sViewsWithIds.put(R.id.mainGuideline, 5);
        sViewsWithIds.put(R.id.menuParent, 6);
        sViewsWithIds.put(R.id.notifCardview, 7);
        sViewsWithIds.put(R.id.notifContainer, 8);
        sViewsWithIds.put(R.id.settingsIcon, 9);
        sViewsWithIds.put(R.id.settingsTV, 10);
        sViewsWithIds.put(R.id.shareIcon, 11);
        sViewsWithIds.put(R.id.shareTV, 12);
        sViewsWithIds.put(R.id.reviewIcon, 13);
        sViewsWithIds.put(R.id.reviewTV, 14);
        sViewsWithIds.put(R.id.msgIcon, 15);
        sViewsWithIds.put(R.id.messageTV, 16);
        sViewsWithIds.put(R.id.exit, 17);
        sViewsWithIds.put(R.id.textView16, 18);
        sViewsWithIds.put(R.id.contactUsImg, 19);
        sViewsWithIds.put(R.id.contactTv, 20);
        sViewsWithIds.put(R.id.guideline6, 21);
    }
    
    /**
     * Dirty bits: 0x1 and 0x2 come from the two child slots through onFieldChange, 0x8 means
     * mainViewModel was set, 0x10 means headerViewModel was set, and 0x20 means full invalidation.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View  root) {
        this(bindingComponent, root, ViewDataBinding. mapBindings(bindingComponent, root, 22, sIncludedLayouts, sViewsWithIds));
    }

    private MainActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, one for each child binding, as dispatched in
        // onFieldChange. The child bindings come from slots 2 and 3, which the include mapping
        // fills.
        super(bindingComponent, root, 2, null, (AbstractMenuBinding) bindings[3], (TextView) bindings[20], (ImageView) bindings[19], (CoordinatorLayout) bindings[1], (ImageView) bindings[17], (Guideline) bindings[21], (PlayerControlsBinding) bindings[2], (Guideline) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (TextView) bindings[16], (ImageView) bindings[15], (FragmentContainerView) bindings[4], (MaterialCardView) bindings[7], (ConstraintLayout) bindings[8], (ImageView) bindings[13], (TextView) bindings[14], (ImageView) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[18]);
        setContainedBinding(headerView);
        coordinatorLayout.setTag(null);
        setContainedBinding(bottomMainMenu);
        mainLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a model set during the pass keeps its
            // bit for the next one.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Written fully qualified because HymnViewModel is already imported from
        // app.hymn.viewmodel; they are two different classes.
        final app.brinetix.HymnViewModel mMainViewModel = this.mainViewModel;
        
        final HymnViewModel mHeaderViewModel = this.headerViewModel;
        // 48 = 0x10 | 0x20, which means a new header model or a full invalidation.
        final long headerViewModelDirty = dirty & 48L;
        // 40 = 0x08 | 0x20. For example, after setMainViewModel the flags are 0x08: 40 & 8 = 8, so
        // the menu gets the model, while 48 & 8 = 0, so the header is left alone.
        if ((dirty & 40L) != 0x0L) {
            bottomMainMenu.setMenuViewModel(mMainViewModel);
        }
        if (headerViewModelDirty != 0x0L) {
            headerView.setAudioViewModel(mHeaderViewModel);
        }
        // Both children run on every pass, whatever bits were set, so their own pending work is
        // applied with the parent's.
        executeBindingsOn(bottomMainMenu);
        executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A child with its own pending work makes the parent
        // report pending too.
        if (bottomMainMenu.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which lies in both the 40 and 48 masks, so the next pass hands both
            // models down again.
            mDirtyFlags = 32;
        }
        // The children are invalidated too, so a full rebind of the parent redraws them as well.
        bottomMainMenu.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the bottom menu child and slot 1 is the header child, matching the order of
        // the two observed slots.
        switch (localFieldId) {
            case  0: {
                return onChangeBottomMenu((AbstractMenuBinding) object, fieldId);
            }
            case  1: {
                return onChangeThemeViewModel((PlayerControlsBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    protected boolean onChangeBottomMenu(final AbstractMenuBinding object, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit; other field ids return false.
            case  0: {
                synchronized (this) {
                    mDirtyFlags |=  0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    protected boolean onChangeThemeViewModel(final PlayerControlsBinding object, final int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized (this) {
                    mDirtyFlags |=  0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData bound inside the children is observed with the
        // same lifecycle.
        bottomMainMenu.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 8 and 14 match the notifyPropertyChanged calls in the two setters below. Unknown ids
        // return false.
        if (8 == variableId) {
            setHeaderViewModel((HymnViewModel) variable);
        } else if (14 == variableId) {
            setMainViewModel((app.brinetix.HymnViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBottomMenuModel(final DetailsViewModel bottomMenuModel) {
    }

    @Override
    public void setHeaderViewModel(final HymnViewModel headerViewModel) {
        this.headerViewModel = headerViewModel;
        synchronized (this) {
            // Sets bit 0x10, which selects the header step in the next executeBindings.
            this.mDirtyFlags |=  0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(final app.brinetix.HymnViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            // Sets bit 0x08, which selects the menu step in the next executeBindings.
            this.mDirtyFlags |=  0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
