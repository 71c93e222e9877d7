/*
 * Holds the bible favourites screen's views for its callers, exposing the list and the empty-state
 * container as public fields. The subclass supplies setViewModel. Of the nine views passed in, the
 * constructor keeps only bibleFavRecyclerView and emptyContainer.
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

import app.favorites.BibleFavViewModel;

public abstract class BibleFavouritesBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final ConstraintLayout emptyContainer;

    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;

    public BibleFavouritesBinding(Object view, View root, int id, AppBarLayout appBar, RecyclerView bibleFavRecyclerView, ConstraintLayout coordinatorLayout, ConstraintLayout emptyContainer, Guideline guideline4, Guideline guideline5, ImageView imageView7, TextView textView12, TextView textView13) {
        super(view, root, id);
        this.recyclerView = bibleFavRecyclerView;
        // contentLayout and emptyContainer both end up as the emptyContainer argument, so either
        // name reaches the same view.
        this.contentLayout = emptyContainer;
        this.emptyContainer = this.contentLayout;
    }

    public abstract void setViewModel(BibleFavViewModel bibleFavViewModel);
}
