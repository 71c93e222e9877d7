/*
 * Click handler that runs the stored callback and then dismisses the dialog. If the callback
 * throws, dismiss is never reached and the dialog stays open.
 */
package app.sort;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class CallbackDismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.callback.invoke();
        this.dialog.dismiss();
    }

    public CallbackDismissListener(Function0 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public final Function0 callback;
    public final AlertDialog dialog;
}
