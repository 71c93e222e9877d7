/*
 * Gives a native ad layout binding access to its NativeAdView, the Google Mobile Ads container
 * view. nativeAdView is the one view exposed as a field, it is set once in the constructor, and
 * the class has no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
  public final NativeAdView nativeAdView;

  public NativeAdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ad_advertiser, MaterialButton ad_call_to_action, TextView ad_body,
      MediaView ad_media, TextView ad_headline, MaterialCardView ad_app_icon, ConstraintLayout adLayout,
      NativeAdView nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }
}
