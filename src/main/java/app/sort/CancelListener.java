/*
 * Click handler that cancels the dialog. Unlike dismiss, cancel() first notifies any cancel
 * listener set on the dialog and then closes it.
 */
package app.sort;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelListener implements View.OnClickListener {

    public CancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.cancel();
    }

    public final AlertDialog dialog;
}
