/*
 * Holds typed references to a card layout's views for data binding. The constructor receives ten
 * views but keeps only the content layout and the divider, and passes the binding component, root
 * and local field count on to ViewDataBinding. It has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    public CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView, ConstraintLayout contentLayout,
                                 TextView textView, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
                                 View view2, ImageView imageView, ImageView imageView2, ImageView imageView3,
                                 ImageView imageView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        // dividerView is the view passed as view2; the other eight views are not kept.
        this.dividerView = view2;
    }
    @NonNull
    public final View dividerView;

}
