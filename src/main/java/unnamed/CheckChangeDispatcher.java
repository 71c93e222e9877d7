/*
 * Forwards a CompoundButton's new checked state to SettingsViewModel, so one class can serve two
 * switches: id 0 routes it to setTitleSearch and id 1 to setLyricsSearch.
 */
package unnamed;

import android.widget.CompoundButton;

import app.settings.SettingsViewModel;

public final class CheckChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
        public final int id;
        public final Object viewModel;

        public CheckChangeDispatcher(int id, Object viewModel) {
            this.id = id;
            this.viewModel = viewModel;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            int i = this.id;
            if (i == 0) {
                ((SettingsViewModel) this.viewModel).setTitleSearch(z);
            } else if (i != 1) {
                // Any other id throws a NullPointerException.
                throw null;
            } else {
                ((SettingsViewModel) this.viewModel).setLyricsSearch(z);
            }
        }
    }
