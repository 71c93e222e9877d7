/*
 * Holds the home screen's views as public final fields for callers and leaves
 * setViewModel(HymnViewModel) to a subclass. The constructor receives fourteen views and stores
 * twelve of them; the headerContainer and toolbarLayout arguments are not kept. Each field is
 * assigned once here and never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.hymn.viewmodel.HymnViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView backgroundImage;
    public final ImageView iconImage;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final View overlayView;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final ExtendedFloatingActionButton fab;
    public final ImageView shadowImage;
    public final View spacerView;
    public final MaterialTextView titleText;

    public HomeScreenBinding(Object view, View root, int id, AppBarLayout appBar2, ConstraintLayout constraintLayout, ConstraintLayout headerContainer, ConstraintLayout footerLayout2, RecyclerView recyclerView2, CoordinatorLayout constraintLayout2, ImageView backgroundImage2, View overlay, ImageView icon, ExtendedFloatingActionButton fabButton, ImageView shadow, View spacer, CollapsingToolbarLayout toolbarLayout, MaterialTextView title) {
        super(view, root, id);
        this.appBar = appBar2;
        // headerLayout takes the second argument, constraintLayout, not the headerContainer
        // argument that follows it.
        this.headerLayout = constraintLayout;
        this.footerLayout = footerLayout2;
        this.recyclerView = recyclerView2;
        // The parameter named constraintLayout2 is typed CoordinatorLayout, and it is the value
        // stored in coordinatorLayout.
        this.coordinatorLayout = constraintLayout2;
        this.backgroundImage = backgroundImage2;
        this.overlayView = overlay;
        this.iconImage = icon;
        this.fab = fabButton;
        this.shadowImage = shadow;
        this.spacerView = spacer;
        // The CollapsingToolbarLayout argument just before title is passed in but has no field.
        this.titleText = title;
    }

    public abstract void setViewModel(HymnViewModel hymnViewModel);
}
