package app.sort;

import android.view.View;

import b0.b.c.g;

/**
 * Calls cancel() where the sibling listeners call dismiss(); the clicked view is ignored.
 */
public final class CancelListener implements View.OnClickListener {

    public CancelListener(g dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.cancel();
    }

    public final g dialog;
}
