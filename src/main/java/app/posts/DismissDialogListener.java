/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked; the
 * view argument is ignored.
 */
package app.posts;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialogFragment;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialogFragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialogFragment.dismiss();
    }
}
