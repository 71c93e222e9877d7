/*
 * Declares the typed views of a controls layout and an abstract setter for a hymn view model. The
 * constructor stores nine views and then assigns nine more fields as second names for the same
 * views. For example, menuContainer and optionMenuIcon both refer to nextButton, so a change made
 * to a view through one name is seen through the others. setHeaderViewModel only forwards to the
 * abstract setter, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hymn.viewmodel.HymnViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    // The same views under the names the activity and the header loader use.
    public final ImageView menuContainer;
    public final TextView title;
    public final View headerDivider;
    public final ImageView mainMenuIcon;
    public final ImageView blogIcon;
    public final ImageView optionMenuIcon;
    public final TextView nav;
    public final TextView blog;
    public final TextView menu;

    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView pageText;
    @NonNull
    public final ImageView prevButton;
    public HymnViewModel mAudioViewModel;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, View divider, ConstraintLayout cardView,
                                    TextView numberText, TextView pageText, ImageView iconView,
                                    ImageView nextButton, ImageView prevButton,
                                    TextView counterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.cardView = cardView;
        this.numberText = numberText;
        this.pageText = pageText;
        this.iconView = iconView;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.counterText = counterText;
        // Assigned from the constructor parameters, so they match the fields above: nextButton is
        // shared with menuContainer and optionMenuIcon, pageText with nav, titleText with blog,
        // numberText with menu, counterText with title, divider with headerDivider, iconView with
        // mainMenuIcon and prevButton with blogIcon.
        this.menuContainer = nextButton;
        this.title = counterText;
        this.headerDivider = divider;
        this.mainMenuIcon = iconView;
        this.blogIcon = prevButton;
        this.optionMenuIcon = nextButton;
        this.nav = pageText;
        this.blog = titleText;
        this.menu = numberText;
    }
    public abstract void setAudioViewModel(@Nullable HymnViewModel AudioViewModel);

    /**
     * The header model under the name the main activity binding sets it by.
     */
    public void setHeaderViewModel(HymnViewModel headerViewModel) {
        setAudioViewModel(headerViewModel);
    }
}
