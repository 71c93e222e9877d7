/*
 * Binds the main activity layout, which embeds two included layouts, a header and a bottom menu,
 * each with its own binding. Two view models are set on this binding and passed down during
 * executeBindings: the header one to the header binding and the main one to the bottom menu
 * binding. Both child bindings are then executed in the same pass. Resets, pending-binding checks
 * and the lifecycle owner are forwarded to the two children so the three bindings act as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

import app.hymn.viewmodel.DetailsViewModel;
import app.brinetix.HymnViewModel;

public class MainActivityBinding extends MainActivityBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-two binding slots. Slot 0, the root layout, includes header_view into slot 2, and
        // slot 1, the coordinator, includes bottom_main_menu into slot 3; the other views are
        // found by the ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[] {"header_view"}, new int[] {2}, new int[] {R.layout.header_view});
        includedLayouts.setIncludes(1, new String[] {"bottom_main_menu"}, new int[] {3}, new int[] {R.layout.bottom_main_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment_content_main, 4);
        sViewsWithIds.put(R.id.menuParent, 5);
        sViewsWithIds.put(R.id.notifCardview, 6);
        sViewsWithIds.put(R.id.notifContainer, 7);
        sViewsWithIds.put(R.id.settingsIcon, 8);
        sViewsWithIds.put(R.id.settingsTV, 9);
        sViewsWithIds.put(R.id.shareIcon, 10);
        sViewsWithIds.put(R.id.shareTV, 11);
        sViewsWithIds.put(R.id.reviewIcon, 12);
        sViewsWithIds.put(R.id.reviewTV, 13);
        sViewsWithIds.put(R.id.msgIcon, 14);
        sViewsWithIds.put(R.id.messageTV, 15);
        sViewsWithIds.put(R.id.exit, 16);
        sViewsWithIds.put(R.id.textView16, 17);
        sViewsWithIds.put(R.id.contactUsImg, 18);
        sViewsWithIds.put(R.id.contactTv, 19);
        sViewsWithIds.put(R.id.guideline6, 20);
        sViewsWithIds.put(R.id.adsContainer, 21);
    }

    /**
     * Bits: 0x1 bottom menu binding, 0x2 header binding, 0x8 main view model, 0x10 header view
     * model, 0x20 full reset.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CoordinatorLayout coordinatorLayout2;

    public MainActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 22, includedLayouts, sViewsWithIds));
    }

    private MainActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 2 matches the two child bindings handled in onFieldChange. The
        // base constructor receives null for its coordinatorLayout and guideline7 slots; the
        // coordinator from slot 1 is kept in coordinatorLayout2 instead.
        super(_bindingComponent, _root, 2, (FrameLayout) bindings[21]
            , (AbstractMenuBinding) bindings[3]
            , (TextView) bindings[19]
            , (ImageView) bindings[18]
            , null
            , (ImageView) bindings[16]
            , (Guideline) bindings[20]
            , (PlayerControlsBinding) bindings[2]
            , null
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[15]
            , (ImageView) bindings[14]
            , (FragmentContainerView) bindings[4]
            , (MaterialCardView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
        );
        // Included layouts report back to this binding.
        if (this.bottomMainMenu != null) {
            this.setContainedBinding(bottomMainMenu);
        }
        if (this.headerView != null) {
            this.setContainedBinding(headerView);
        }
        this.mainLayout.setTag(null);
        this.coordinatorLayout2 = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout2.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in both masks tested in executeBindings, so the next pass hands both
                // view models down again.
                mDirtyFlags = 0x20L;
        }
        // The children are reset too, since their own flags decide what they rebind when executed
        // from this binding.
        headerView.invalidateAll();
        bottomMainMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because this binding's executeBindings is what runs
        // them.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (bottomMainMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomMainMenu((AbstractMenuBinding) object, fieldId);
            case 1 :
                return onChangeHeaderView((PlayerControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomMainMenu(AbstractMenuBinding BottomMainMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(PlayerControlsBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The children get the same owner, so their LiveData observers follow the same lifecycle.
        headerView.setLifecycleOwner(lifecycle_owner);
        bottomMainMenu.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 8 and 14 are the ids this binding reports in notifyPropertyChanged. The two
        // HymnViewModel classes come from different packages, so the fully qualified name picks
        // the header one.
        if (8 == variableId) {
            setHeaderViewModel((app.hymn.viewmodel.HymnViewModel) variable);
        } else if (14 == variableId) {
            setMainViewModel((HymnViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHeaderViewModel(@Nullable app.hymn.viewmodel.HymnViewModel HeaderViewModel) {
        this.headerViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setBottomMenuModel(@Nullable DetailsViewModel BottomMenuModel) {

    }
    @Override
    public void setMainViewModel(@Nullable HymnViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HymnViewModel mainViewModel = this.mainViewModel;
        app.hymn.viewmodel.HymnViewModel headerViewModel = this.headerViewModel;
        // 0x28 is the main view model bit plus the reset bit, and 0x30 the header view model bit
        // plus the reset bit. Setting only the header model (0x10) skips the bottom menu call.
        if ((dirtyFlags & 0x28L) != 0) {
            this.bottomMainMenu.setMenuViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.headerView.setHeaderViewModel(headerViewModel);
        }
        // Runs the children after their variables are set, so they bind the new view models in
        // this same pass; they run even when this binding's own flags were empty.
        executeBindingsOn(headerView);
        executeBindingsOn(bottomMainMenu);
    }
}
