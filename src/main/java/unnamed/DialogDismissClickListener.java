/*
 * Dismisses the AlertDialog it holds when clicked; action codes 0 and 1 behave the same, and any
 * other code throws.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final public class DialogDismissClickListener implements View.OnClickListener {
	public final int action;
	/**
	 * Cast to AlertDialog on every click.
	 */
	public final Object dialog;
	
	public DialogDismissClickListener(int action, Object dialog) {
		this.action = action;
		this.dialog = dialog;
		
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: ((AlertDialog) dialog).dismiss(); break;
			case 1: ((AlertDialog) dialog).dismiss(); break;
			default: throw null;
		}
		
	}
	
}
