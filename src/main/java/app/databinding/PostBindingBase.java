/*
 * Base for a search-screen binding. It holds the app bar, header texts and icons, search field and
 * card, the result list and a SearchViewModel, and it declares setViewModel for a subclass. Most
 * views are stored twice, once under a layout-style name and once under a shorter alias that
 * points at the same object.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.search.SearchViewModel;

public abstract class PostBindingBase extends ViewDataBinding {
   // The same views under the names their callers use (mostly the view ids).
   public final TextInputEditText input;
   public final RecyclerView list;
   public final MaterialCardView card;
   public final MaterialTextView headText;
   public final ConstraintLayout selectCon;
   public final ImageView headerImage;
   public final ImageView shareButton;
   public final ConstraintLayout container;
   /**
    * Set through the subclass's setViewModel and null until then.
    */
   public SearchViewModel viewModel;
   public final AppBarLayout appBar;
   public final ImageView startIcon;
   public final ImageView headerIcon;
   public final MaterialTextView titleText;
   public final MaterialTextView subtitleText;
   public final TextInputEditText searchInput;
   public final CoordinatorLayout coordinator;
   public final MaterialCardView searchCard;
   public final ImageView cardIcon;
   public final RecyclerView recyclerView;
   public final ConstraintLayout contentLayout;


   /**
    * Several parameters are accepted but not stored: the search layout, inner layout and
    * collapsing toolbar. Only the assigned views and their aliases are reachable from
    * this class.
    */
   public PostBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ConstraintLayout toolbarLayout, ImageView startIcon, ImageView headerIcon, MaterialTextView titleText, MaterialTextView subtitleText, TextInputEditText searchInput, CoordinatorLayout coordinator, MaterialCardView searchCard, ImageView cardIcon, TextInputLayout searchLayout, ConstraintLayout innerLayout, RecyclerView recyclerView, ConstraintLayout contentLayout, CollapsingToolbarLayout collapsingToolbar) {
      // localFieldCount is passed to ViewDataBinding, which sizes its observer slots from it.
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.startIcon = startIcon;
      this.headerIcon = headerIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.searchInput = searchInput;
      this.coordinator = coordinator;
      this.searchCard = searchCard;
      this.cardIcon = cardIcon;
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
      // Each alias is assigned from the field just set, so both names always refer to the same
      // view; for example, shareButton is the card icon and headerImage is the header icon.
      this.input = this.searchInput;
      this.list = this.recyclerView;
      this.card = this.searchCard;
      this.headText = this.titleText;
      this.selectCon = this.contentLayout;
      this.headerImage = this.headerIcon;
      this.shareButton = this.cardIcon;
      // container is the only alias taken straight from a parameter that has no field of its own:
      // the toolbar layout.
      this.container = toolbarLayout;
   }

   public abstract void setViewModel(SearchViewModel viewModel);
}
