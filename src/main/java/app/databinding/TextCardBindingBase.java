/*
 * Holds a card view and three text views, title, subtitle and time, for a text card layout. The
 * fields are set once in the constructor from the parameters of the same names, and the class
 * binds no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TextCardBindingBase extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public TextCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView timeText, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.cardView = cardView;
  }
}
