/*
 * Abstract base for the share and text-size sheet binding. It keeps a subset of the 24 views its
 * constructor receives, some under a second name, and holds the share, download and settings view
 * models that subclasses assign. The seven public setters only forward to the four abstract ones.
 * A subclass therefore implements just those four, and each alternative variable name reaches the
 * same state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.favorites.FavViewModel;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.settings.SettingsViewModel;

public abstract class MediaPlayerBinding extends ViewDataBinding {
    // The same views under the names the hymn display screen uses.
    public final ConstraintLayout bottomOption;
    public final SeekBar playerSeekBar;
    public final ImageView downloadOptionsButton;
    public final ImageView recommendButton;
    public final ImageView reloadButton;
    public final ImageView shareButton;
    /**
     * Assigned only through a subclass's setDownloadModel; this class never reads it.
     */
    public FavViewModel downloadModel;
    public final View downloadDividerView;
    public final ConstraintLayout contentLayout;
    public final TextView textSizeView;
    public final ImageView closeButton;
    public final View dividerView;
    public final ImageView downloadIconView;
    public SettingsViewModel settingsViewModel;
    public final TextView titleView;
    public final ImageView downloadButton;
    public final SeekBar textSizeSeekBar;
    public final ConstraintLayout rootLayout;
    public final View textSizeDividerView;
    public HymnViewModel shareModel;
    public final ImageView whatsappButton;

    /**
     * Parameter names don't always match the field they fill: parentLayout becomes contentLayout,
     * sizeView becomes titleView, dividerView2 becomes downloadDividerView, shareIconView becomes
     * shareButton and whatsappIconView becomes whatsappButton. The views given no field are only
     * passed in.
     */
    public MediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ImageView closeButton, ConstraintLayout frameLayout
            , ConstraintLayout parentLayout, View dividerView1, ImageView downloadIconView
            , TextView positionView, ImageView downloadButton, TextView sizeView
            , Guideline guidelineStart, Guideline guidelineEnd, ConstraintLayout headerLayout
            , ShapeableImageView navIcon, View dividerView2, ImageView shareIconView
            , TextView shareTitleView, ConstraintLayout contentLayoutt, TextView textSizeView
            , View dividerView3, SeekBar seekBar, TextView textSizeDescriptionView
            , TextView downloadTitleView, ImageView whatsappIconView, TextView whatsappTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.contentLayout = parentLayout;
        this.dividerView = dividerView1;
        this.downloadIconView = downloadIconView;
        this.downloadButton = downloadButton;
        this.titleView = sizeView;
        this.downloadDividerView = dividerView2;
        this.shareButton = shareIconView;
        this.textSizeView = textSizeView;
        this.textSizeDividerView = dividerView3;
        this.textSizeSeekBar = seekBar;
        this.whatsappButton = whatsappIconView;
        // These aliases copy fields assigned above, so they must follow them. For example,
        // reloadButton is the same view as closeButton, and playerSeekBar the same as
        // textSizeSeekBar.
        this.bottomOption = this.rootLayout;
        this.playerSeekBar = this.textSizeSeekBar;
        this.downloadOptionsButton = this.shareButton;
        this.recommendButton = this.whatsappButton;
        this.reloadButton = this.closeButton;
    }

    public abstract void setShareModel(HymnViewModel shareModel);

    public abstract void setDownloadModel(FavViewModel downloadModel);

    public abstract void setSettingsModel(SettingsViewModel settingsModel);

    public abstract void setShareStatus(DetailsViewModel shareStatus);

    // The variables under the names the hymn display bindings set them by.
    public void setHymnViewModel(HymnViewModel shareModel) {
        setShareModel(shareModel);
    }

    /**
     * setHymnViewModel and setItemModel both end in setShareModel, so whichever is called last
     * decides the model.
     */
    public void setItemModel(HymnViewModel shareModel) {
        setShareModel(shareModel);
    }

    public void setSettingsViewModel(SettingsViewModel settingsModel) {
        setSettingsModel(settingsModel);
    }

    /**
     * Both DetailsViewModel setters reach setShareStatus, so what they do depends wholly on the
     * subclass.
     */
    public void setDetailsViewModel(DetailsViewModel shareStatus) {
        setShareStatus(shareStatus);
    }

    public void setTimerModel(DetailsViewModel shareStatus) {
        setShareStatus(shareStatus);
    }

    /**
     * setFavViewModel and setField both store through setDownloadModel.
     */
    public void setFavViewModel(FavViewModel downloadModel) {
        setDownloadModel(downloadModel);
    }

    public void setField(FavViewModel downloadModel) {
        setDownloadModel(downloadModel);
    }
}
