/*
 * Holds the five views of a hymn list card (the card plus title, subtitle, body and date texts)
 * for subclasses to fill; the constructor only stores them after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class HymnItemBaseBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final TextView bodyView;

  public final TextView dateView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The parameter order differs from the field order, so subclasses must pass title, subtitle,
   * body, card and then date.
   */
  public HymnItemBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final TextView titleView, final TextView subtitleView, final TextView bodyView,
      final MaterialCardView cardView, final TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.bodyView = bodyView;
    this.cardView = cardView;
    this.dateView = dateView;
  }
}
