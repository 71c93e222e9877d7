package unnamed;

import android.view.View;

/**
 * Both valid actions only dismiss the dialog; any other action throws.
 */
final public class DialogDismissClickListener implements View.OnClickListener {
	public final int action;
	public final Object dialog;
	
	public DialogDismissClickListener(int action, Object dialog) {
		this.action = action;
		this.dialog = dialog;
		
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: ((b0.b.c.g) dialog).dismiss(); break;
			case 1: ((b0.b.c.g) dialog).dismiss(); break;
			default: throw null;
		}
		
	}
	
}
