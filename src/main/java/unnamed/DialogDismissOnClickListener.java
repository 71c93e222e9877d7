/*
 * Closes the AlertDialog passed as dialog when clicked; types 0 and 1 act the same, other types
 * throw NullPointerException, and a non-AlertDialog object fails with ClassCastException only on
 * click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object dialog;

    public DialogDismissOnClickListener(int i, Object obj) {
        this.type = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
        }
        ((AlertDialog) this.dialog).dismiss();
    }
}
