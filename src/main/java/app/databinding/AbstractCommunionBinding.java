/*
 * Holds the communion screen's views as public final fields and declares the setter that a
 * concrete binding implements for its CommunionViewModel. The constructor receives every view
 * found in the layout and stores only the ones callers use. It also points content and title at
 * the same TextViews as contentText and titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.communion.CommunionViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCommunionBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final TextView content;
    public final TextView title;
    public final ImageView closeButton;
    public final RecyclerView communionList;
    public final TextView contentText;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialCardView detailsCard;
    public final View divider;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final TextView titleText;

    public AbstractCommunionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView close,
            RecyclerView communionRV,
            TextView content,
            ConstraintLayout coordinatorConstraint,
            CoordinatorLayout rootCoordinator,
            MaterialCardView detailsCard,
            View div,
            ConstraintLayout headConstraint,
            ImageView nextIv,
            ImageView prevIv,
            NestedScrollView scrollerView,
            ConstraintLayout textView7,
            TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = close;
        this.communionList = communionRV;
        this.contentText = content;
        // coordinatorLayout gets the rootCoordinator argument, which the implementation fills with
        // the layout root (slot 0). The ConstraintLayout whose id is coordinatorLayout arrives as
        // coordinatorConstraint instead and is not kept.
        this.coordinatorLayout = rootCoordinator;
        this.detailsCard = detailsCard;
        this.divider = div;
        this.nextButton = nextIv;
        this.prevButton = prevIv;
        this.titleText = title;
        // Assigned after contentText and titleText so that the aliases reference the same
        // TextViews. The four layout containers among the arguments are not stored.
        this.content = this.contentText;
        this.title = this.titleText;
    }

    public abstract void setCommunionModel(CommunionViewModel communionModel);

}
