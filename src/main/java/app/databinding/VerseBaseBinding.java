/*
 * Abstract binding base for a verse layout. The constructor passes the observed-field count n to
 * ViewDataBinding and keeps the root constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VerseBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public VerseBaseBinding(final Object component, final View  root, final int n, final ConstraintLayout rootLayout, final TextView textView) {
        super(component, root, n);
        this.rootLayout = rootLayout;
    }
}
