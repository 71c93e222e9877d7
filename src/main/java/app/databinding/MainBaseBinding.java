/*
 * Abstract data binding base for a main layout. It exposes the ad frame, the two child bindings
 * and the main constraint layout to subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;

public abstract class MainBaseBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final AbstractMenuBinding headerBinding;
    public final PlayerControlsBinding bottomMenuBinding;
    public final ConstraintLayout mainConstraint;

    /**
     * Arguments are taken by position, so a subclass must pass its views in exactly this parameter
     * order. Of them, adFrame, headerBinding, bottomMenuBinding and mainConstraint become fields.
     * n goes to ViewDataBinding as the number of observed fields.
     */
    public MainBaseBinding(final Object component, final View  root, final int n, final FrameLayout adFrame, final AbstractMenuBinding headerBinding, final ImageView imageView1, final ImageView imageView2, final PlayerControlsBinding bottomMenuBinding, final ConstraintLayout mainConstraint, final ConstraintLayout constraintLayout2, final TextView textView1, final ImageView imageView3, final FragmentContainerView fragmentContainer, final MaterialCardView cardView7, final ConstraintLayout constraintLayout, final ImageView imageView4, final TextView textView2, final ImageView imageView5, final TextView textView3, final ImageView imageView6, final TextView textView4, final TextView textView5) {
        super(component, root, n);
        this.adFrame = adFrame;
        this.headerBinding = headerBinding;
        this.bottomMenuBinding = bottomMenuBinding;
        this.mainConstraint = mainConstraint;
    }
}
