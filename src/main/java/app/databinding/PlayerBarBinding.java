/*
 * Declares the typed views of a player bar layout for data binding. The constructor receives
 * twenty-four views but keeps only eight as fields, several under names other than their
 * parameters, and the others are not stored. The binding component, root and local field count go
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PlayerBarBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topDivider;
    /**
     * Views are matched by argument position. If two arguments of the same type were swapped, the
     * code would still compile but the wrong view would be bound.
     */
    public PlayerBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout, ImageView close,
                               ConstraintLayout contentCon, ConstraintLayout contentConn,
                               View downloadDIV, ImageView downloadIV, TextView downloadTV,
                               ImageView iconImage, TextView titleText,
                               Guideline guidelineEnd, Guideline guidelineStart,
                               ConstraintLayout headerCon, ShapeableImageView navIcon,
                               View shareDIV, ImageView shareIV, TextView shareTV, ConstraintLayout sizeCon,
                               TextView durationText, View textSizeDIV, SeekBar progressBar, TextView textView,
                               TextView textView2, ImageView whatsapp, TextView whatsappTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        // The three divider fields come from differently named parameters: bottomDivider from
        // downloadDIV, separatorView from shareDIV and topDivider from textSizeDIV.
        this.bottomDivider = downloadDIV;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.separatorView = shareDIV;
        this.durationText = durationText;
        this.topDivider = textSizeDIV;
        this.progressBar = progressBar;
    }

}
