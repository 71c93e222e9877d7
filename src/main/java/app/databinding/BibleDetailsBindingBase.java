/*
 * Abstract binding base that keeps four of the layout's views as public fields, plus an extra
 * alias for the recycler view and a view-model slot. The constructor receives eight views, stores
 * appBar, coordinatorLayout, bibleDetailsRV and searchBox, and does not keep the collapsing
 * toolbar, the two constraint layouts or the text input layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bible.BibleViewModel;

public abstract class BibleDetailsBindingBase extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final RecyclerView bibleListRecyclerView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView bibleDetailsRV;
    @NonNull
    public final TextInputEditText searchBox;
    /**
     * Nothing in this class assigns it; it is left for setViewModel implementations to fill.
     */
    public BibleViewModel viewModel;
    public BibleDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CoordinatorLayout coordinatorLayout, RecyclerView bibleDetailsRV,
        CollapsingToolbarLayout collapsedLayout, ConstraintLayout mainConstraint,
        ConstraintLayout searchLayout, TextInputEditText searchBox, TextInputLayout searchBoxx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.bibleDetailsRV = bibleDetailsRV;
        this.searchBox = searchBox;
        // Must come after bibleDetailsRV is assigned; both fields then point at the same view.
        this.bibleListRecyclerView = this.bibleDetailsRV;
    }
    public abstract void setViewModel(@Nullable BibleViewModel viewModel);
}
