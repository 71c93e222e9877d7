/*
 * Base binding that exposes a card, a RecyclerView, a container, a search input with its layout,
 * and three text views, plus a BibleViewModel. The constructor passes the component, root and
 * child count to ViewDataBinding and keeps the given views as final fields. The view model arrives
 * only through setViewModel, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bible.BibleViewModel;

public abstract class AbstractMainBinding extends ViewDataBinding {

    // Data members:
    public BibleViewModel viewModel;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    // interface widgets:
    public final TextInputEditText searchInput;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView footerView;

    public AbstractMainBinding (
            Object component,
            View root,
            int visibleChildCount,

            AppBarLayout appBarLayout,
            MaterialCardView cardView,
            RecyclerView bibleRecycler,
            CollapsingToolbarLayout toolbarLayout,

            ConstraintLayout container,
            ConstraintLayout header,
            TextInputEditText searchInput,
            TextInputLayout inputLayout,

            TextView titleView,
            TextView contentView,
            TextView footerView
    ) {

        super(component, root, visibleChildCount);

        this.cardView = cardView;

        // layouts and containers:
        this.recyclerView = bibleRecycler;

        this.container = container;

        // widgets or views:
        this.searchInput = searchInput;
        this.inputLayout = inputLayout;

        this.titleView = titleView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    // binding method:
    public abstract void setViewModel (BibleViewModel vm);
}
