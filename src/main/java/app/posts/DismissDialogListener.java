package app.posts;

import android.view.View;

/**
 * Closes the dialog it was built with on any click.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final b0.b.c.g dialogFragment;

    public DismissDialogListener(b0.b.c.g dialog) {
        this.dialogFragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialogFragment.dismiss();
    }
}
