/*
 * Holds the recycler view, an image view and a title text view of a screen layout for its concrete
 * binding. It has no bound variables and no inflate helper, and each field is set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerText, RecyclerView recyclerView, ImageView imageView, TextView title,
      Guideline guideline, ConstraintLayout layout, ShapeableImageView hymnImage,
      NestedScrollView hymnScroll, TextView hymnText, TextView hymnWriterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    // The parameter named title is stored as titleText.
    this.titleText = title;
  }
}
