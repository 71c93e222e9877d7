package app.sort;

import android.view.View;

import b0.b.c.g;

/**
 * Behaves the same as DismissClickListener, DialogDismissListener and DismissButtonListener.
 */
public final class DismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissListener(g dialog) {
        this.dialog = dialog;
    }

    public final g dialog;
}
