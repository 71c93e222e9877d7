/*
 * Holds the settings screen's interactive views and its text-size model variable for the concrete
 * binding. The constructor receives twenty-five views but keeps eleven: three chips, two switches,
 * the image view stored as closeButton, the text-size label and seek bar, and three divider views.
 * The model is set through the abstract setTextSizeModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.settings.SettingsViewModel;

public abstract class SettingsLayoutBindingBase extends ViewDataBinding {
    public final Chip bodyChip;
    public final ImageView closeButton;
    public final SwitchCompat dailyReflectionSwitch;
    public final SwitchCompat importantPostSwitch;
    public final Chip numberChip;
    public final TextView textSizeLabel;
    public final AppCompatSeekBar textSizeSeekBar;
    public final Chip titleChip;
    public final View dividerView0;
    public final View dividerView3;
    public final View dividerView4;

    /**
     * Parameter names differ from field names: backSettings is stored as closeButton, daily and
     * postToggle as the two switches, and seekLabel and seekBar as the text-size views. The other
     * views, such as the chip group, the guidelines and the scroll view, stay reachable only
     * through the view tree.
     */
    public SettingsLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     Chip body, ChipGroup chipGroup, ImageView backSettings,
                                     SwitchCompat daily, TextView detail, MaterialTextView drText,
                                     Guideline guidelineTwo, Guideline guidelineOne, ConstraintLayout settingsToolbar,
                                     SwitchCompat postToggle, MaterialTextView ip, ShapeableImageView backBtn,
                                     NestedScrollView scrollView0, TextView notifSettings, Chip number,
                                     MaterialTextView searchSettings, ConstraintLayout seekCon, TextView seekLabel,
                                     AppCompatSeekBar seekBar, TextView settingsLabel, TextView settingsText, Chip title,
                                     View view0, View view3, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyChip = body;
        this.closeButton = backSettings;
        this.dailyReflectionSwitch = daily;
        this.importantPostSwitch = postToggle;
        this.numberChip = number;
        this.textSizeLabel = seekLabel;
        this.textSizeSeekBar = seekBar;
        this.titleChip = title;
        this.dividerView0 = view0;
        this.dividerView3 = view3;
        this.dividerView4 = view4;
    }

    /**
     * The concrete setter assigns this field and also marks a dirty bit; a direct write to it
     * triggers no rebind.
     */
    public SettingsViewModel textSizeModel;

    public abstract void setTextSizeModel(SettingsViewModel textSizeModel);
}
