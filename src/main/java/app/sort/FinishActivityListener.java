/*
 * Click handler that dismisses the dialog and then finishes the activity. Dismissing first keeps
 * the dialog from still showing while its activity is torn down.
 */
package app.sort;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class FinishActivityListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        this.activity.finish();
    }

    public FinishActivityListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final Activity activity;
    public final AlertDialog dialog;
}
