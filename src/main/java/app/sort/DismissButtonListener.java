/*
 * Click handler that closes the given dialog with dismiss(), so any cancel listener on the dialog
 * is not notified.
 */
package app.sort;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissButtonListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final AlertDialog dialog;
}
