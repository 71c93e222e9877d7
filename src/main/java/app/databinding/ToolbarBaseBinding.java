/*
 * Abstract binding base for a toolbar layout that keeps its root layout and one text view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final TextView selectTxt;
    public final ConstraintLayout rootLayout;
    public final TextView searchText;

    public ToolbarBaseBinding(final Object component, final View  root, final int n, final ConstraintLayout rootLayout, final TextView searchText) {
        super(component, root, n);
        this.rootLayout = rootLayout;
        this.searchText = searchText;
        // This line must follow the searchText assignment, because Java rejects reading a blank
        // final field before it is set.
        this.selectTxt = this.searchText;
    }
}
