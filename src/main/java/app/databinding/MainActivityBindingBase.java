/*
 * Abstract base for the main activity binding. It keeps seven of the twenty-three views and child
 * bindings passed to its constructor as public fields, two of them the included header and bottom
 * menu bindings, and holds the header and main view models. The three abstract setters are how
 * callers hand view models to a concrete binding, which decides how they reach the views.
 */
package app.databinding;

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

import com.google.android.material.card.MaterialCardView;

import app.hymn.viewmodel.DetailsViewModel;
import app.brinetix.HymnViewModel;

public abstract class MainActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final AbstractMenuBinding bottomMainMenu;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final PlayerControlsBinding headerView;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ConstraintLayout menuParent;
    @NonNull
    public final MaterialCardView notifCardview;
    /**
     * Two different HymnViewModel types: this one from app.hymn.viewmodel serves the header, and
     * the imported one from app.brinetix is the main view model.
     */
    public app.hymn.viewmodel.HymnViewModel headerViewModel;
    public HymnViewModel mainViewModel;
    public MainActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adsContainer, AbstractMenuBinding bottomMainMenu, TextView contactTv,
        ImageView contactUsImg, CoordinatorLayout coordinatorLayout, ImageView exit,
        Guideline guideline6, PlayerControlsBinding headerView, Guideline guideline7,
        ConstraintLayout headerLayout, ConstraintLayout menuParent, TextView messageTV,
        ImageView msgIcon, FragmentContainerView navHostFragmentContentMain,
        MaterialCardView notifCardview, ConstraintLayout notifContainer, ImageView reviewIcon,
        TextView reviewTV, ImageView settingsIcon, TextView settingsTV, ImageView shareIcon,
        TextView shareTV, TextView textView16) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.bottomMainMenu = bottomMainMenu;
        this.coordinatorLayout = coordinatorLayout;
        this.headerView = headerView;
        // The headerLayout argument is stored under the name mainLayout.
        this.mainLayout = headerLayout;
        this.menuParent = menuParent;
        this.notifCardview = notifCardview;
    }
    public abstract void setHeaderViewModel(@Nullable app.hymn.viewmodel.HymnViewModel headerViewModel);
    public abstract void setBottomMenuModel(@Nullable DetailsViewModel bottomMenuModel);
    public abstract void setMainViewModel(@Nullable HymnViewModel mainViewModel);
}
