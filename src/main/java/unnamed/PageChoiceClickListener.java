/*
 * Handles taps on the three options of a page-layout dialog: id 0, 1 or 2 stores "pageOne",
 * "pageTwo" or "pageThree" through SettingsViewModel.setPageLayout, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import app.settings.SettingsViewModel;
import androidx.appcompat.app.AlertDialog;

public final class PageChoiceClickListener implements View.OnClickListener {
        public final int id;
        public final Object viewModel;
        public final Object dialog;

        public PageChoiceClickListener(int id, Object viewModel, Object dialog) {
            this.id = id;
            this.viewModel = viewModel;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            switch (this.id) {
                case 0:
                    ((SettingsViewModel) this.viewModel).setPageLayout("pageOne");
                    ((AlertDialog) this.dialog).dismiss();
                    return;
                case 1:
                    ((SettingsViewModel) this.viewModel).setPageLayout("pageTwo");
                    ((AlertDialog) this.dialog).dismiss();
                    return;
                case 2:
                    ((SettingsViewModel) this.viewModel).setPageLayout("pageThree");
                    ((AlertDialog) this.dialog).dismiss();
                    return;
                default:
                    throw null;
            }
        }
    }
