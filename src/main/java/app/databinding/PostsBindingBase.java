/*
 * Abstract base for the posts screen binding that keeps ten of the eighteen views passed to its
 * constructor as public fields, plus a slot for the PostViewModel. The two guidelines, imageView7,
 * the text input layout, the search container, the toolbar layout and two text views are accepted
 * and not stored. setViewModel is left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.posts.PostViewModel;

public abstract class PostsBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout emptyContainer;
    @NonNull
    public final TextInputEditText searchBox;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final MaterialTextView noData;
    @NonNull
    public final RecyclerView postsRV;
    @NonNull
    public final ImageView scrollUpImg;
    @NonNull
    public final MaterialTextView resultText;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * PostsBinding's setViewModel stores the view model here, and its executeBindings reads it
     * back.
     */
    public PostViewModel viewModel;
    public PostsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout emptyContainer, Guideline guideline4,
        Guideline guideline5, ImageView imageView7, TextInputEditText searchBox,
        CoordinatorLayout coordinatorLayout, ConstraintLayout mainLayout, MaterialTextView noData,
        RecyclerView postsRV, ImageView scrollUpImg, TextInputLayout searchBoxx,
        ConstraintLayout searchContainer, MaterialTextView resultText, SwipeRefreshLayout swipeRefresh,
        TextView textView12, TextView textView13, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyContainer = emptyContainer;
        this.searchBox = searchBox;
        this.coordinatorLayout = coordinatorLayout;
        this.mainLayout = mainLayout;
        this.noData = noData;
        this.postsRV = postsRV;
        this.scrollUpImg = scrollUpImg;
        // In PostsBinding, resultText is written both by the count binding and by the search-text
        // adapter.
        this.resultText = resultText;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(@Nullable PostViewModel viewModel);
}
