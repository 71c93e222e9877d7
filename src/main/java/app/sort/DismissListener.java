/*
 * Click handler that dismisses the held dialog; a cancel listener on that dialog is not called.
 */
package app.sort;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final AlertDialog dialog;
}
