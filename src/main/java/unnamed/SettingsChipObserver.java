/*
 * Mirrors Boolean values onto chips of a DFragmentSettings fragment: id 0 sets bodyChip and id 1
 * sets titleChip. Each change goes through the fragment's requireBinding.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.talvirel.methodisthymnbook.settings.DFragmentSettings;

public final class SettingsChipObserver<T> implements Observer<Object> {
    public final int id;
    public final Object fragment;

    public SettingsChipObserver(int id, Object fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            // Null values are skipped, so the chip keeps its previous state.
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                // The binding is fetched anew on each change rather than stored, so the observer
                // acts on whatever binding the fragment returns at that moment.
                DFragmentSettings.requireBinding((DFragmentSettings) this.fragment).bodyChip.setChecked(booleanValue);
            }
        } else if (i == 1) {
            Boolean bool2 = (Boolean) obj;
            if (bool2 != null) {
                boolean booleanValue2 = bool2.booleanValue();
                DFragmentSettings.requireBinding((DFragmentSettings) this.fragment).titleChip.setChecked(booleanValue2);
            }
        } else {
            throw null;
        }
    }
}
