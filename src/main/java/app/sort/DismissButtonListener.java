package app.sort;

import android.view.View;

import b0.b.c.g;

/**
 * Ignores the clicked view and only calls dismiss() on the held dialog.
 */
public final class DismissButtonListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissButtonListener(g dialog) {
        this.dialog = dialog;
    }

    public final g dialog;
}
