/*
 * Observer that shows the current SortOrder in the settings radio buttons by checking the matching
 * one: ordinal 0 checks numberCheck, 1 checks alphaCheck and 2 checks stanzasCheck. A null value
 * or any other ordinal leaves the buttons unchanged.
 */
package app.sort;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import app.databinding.RadioSettingsBindingBase;
import app.settings.SortOrder;

public final class SortObserver<T> implements Observer<SortOrder> {
    public final RadioSettingsBindingBase sortBinding;

    public SortObserver(RadioSettingsBindingBase sortBinding) {
        this.sortBinding = sortBinding;
    }

    @Override
    public final void onChanged(SortOrder sortOrder) {
        if (sortOrder != null) {
            // The choice depends on declaration position, so reordering SortOrder's constants
            // changes which button gets checked.
            int ordinal = sortOrder.ordinal();
            RadioButton radioButton;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    radioButton = sortBinding.stanzasCheck;
                } else {
                    radioButton = sortBinding.alphaCheck;
                }
            } else {
                radioButton = sortBinding.numberCheck;
            }
            radioButton.setChecked(true);
        }
    }
}
