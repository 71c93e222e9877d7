/*
 * Declares the views of a chip filter layout for data binding, plus an abstract setter for a
 * settings model that a concrete subclass implements. The constructor stores five of the six views
 * it receives and does not keep the chip group. numberChip is a second name for the first chip.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final Chip numberChip;
    public static final int defaultValue = 0;
    @NonNull
    public final Chip allChip;
    @NonNull
    public final ConstraintLayout chipContainer;
    @NonNull
    public final ImageView chipIcon;
    @NonNull
    public final Chip firstChip;
    @NonNull
    public final Chip secondChip;
    public ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip allChip, ChipGroup chipGroup, ImageView chipIcon,
                                ConstraintLayout chipContainer, Chip firstChip, Chip secondChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allChip = allChip;
        this.chipIcon = chipIcon;
        this.chipContainer = chipContainer;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        // Assigned from firstChip, so both fields refer to the same Chip and a change made through
        // either one is seen through the other.
        this.numberChip = this.firstChip;
    }
    /**
     * How the model reaches the views is left to the subclass that implements this.
     */
    public abstract void setAppViewModel(@Nullable SettingsViewModel AppViewModel);

}
