/*
 * Holds the favourites screen's views for its callers, with the list and the empty-state container
 * as public fields. setViewModel is left to the subclass. Of the views it receives, the
 * constructor keeps only emptyContainer and recyclerView2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.favorites.FavViewModel;

public abstract class FavouritesBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final ConstraintLayout emptyContainer;

    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;

    public FavouritesBinding(Object view, View root, int id, AppBarLayout appBar, ConstraintLayout coordinatorLayout, ConstraintLayout emptyContainer, RecyclerView recyclerView2, Guideline guideline4, Guideline guideline5, ImageView imageView7, TextView textView12, TextView textView13) {
        super(view, root, id);
        // contentLayout and emptyContainer both point at the emptyContainer argument, so code
        // using either name touches the same view.
        this.contentLayout = emptyContainer;
        this.recyclerView = recyclerView2;
        this.emptyContainer = this.contentLayout;
    }

    public abstract void setViewModel(FavViewModel favViewModel);
}
