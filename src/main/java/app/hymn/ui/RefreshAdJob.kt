/*
 * Waits two seconds, then requests one native ad and shows it in the hymn screen's ad frame when
 * it arrives. The load callback drops the ad if the activity is destroyed, finishing or changing
 * configuration, or if the display is paused. Otherwise it destroys the ad already held in
 * display.autoHideTimer and stores the new one there, so only one loaded ad is kept at a time. It
 * then inflates the ad layout, binds and fills the asset views, and swaps the layout into the
 * frame. Video starts muted, and a listener with default callbacks is attached.
 */
package app.hymn.ui

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.NativeAdBindingBase
import app.history.ConnectionUtils
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

class RefreshAdJob(private val display: FragmentHymnDisplay) {
    suspend operator fun invoke() {
        delay(2000)
        val context = display.activity
        val builder = AdLoader.Builder(context, display.getString(R.string.native_ads_unit))
        // This callback runs after loadAd has returned, sometimes much later, so the activity and
        // pause state are checked here rather than before the request.
        builder.forNativeAd(NativeAd.OnNativeAdLoadedListener { ad ->
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && display.activity?.isDestroyed == true)
            ) {
                ad.destroy()
                return@OnNativeAdLoadedListener
            }
            // An ad that will not be shown is destroyed at once, because nothing else keeps a
            // reference to it.
            if (display.paused || display.activity?.isFinishing == true || display.activity?.isChangingConfigurations == true) {
                ad.destroy()
                return@OnNativeAdLoadedListener
            }
            if (display.autoHideTimer != null) {
                display.autoHideTimer?.destroy()
            }
            display.autoHideTimer = ad
            // The layout is inflated with no parent and is not attached; its root is added to
            // adFrame only after all the ad's fields are bound.
            val nativeAdsBinding = DataBindingUtil.inflate<NativeAdBindingBase>(display.layoutInflater, R.layout.native_ads, null, false)
            val adView = nativeAdsBinding.nativeAdView
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById<MaterialButton>(R.id.ad_call_to_action)
            adView.storeView = adView.findViewById<TextView>(R.id.ad_store)
            (adView.headlineView as TextView).text = ad.headline
            adView.mediaView.mediaContent = ad.mediaContent

            // The body, call to action and store are optional. When one is null, its view is set
            // to INVISIBLE, which keeps its layout space, and the view is not given text.
            if (ad.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.body
            }
            if (ad.callToAction == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = ad.callToAction
            }
            if (ad.store == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = ad.store
            }
            adView.setNativeAd(ad)
            // Fade in when loaded
            ConnectionUtils.fadeInVisibilityWithDefault(display.binding.adFrame, 0)
            // Clearing the frame first means repeated loads leave only the newest ad view in the
            // frame.
            display.binding.adFrame.removeAllViews()
            display.binding.adFrame.addView(nativeAdsBinding.root)
        })

        // VideoOptions
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        builder.withAdListener(NativeAdListener())

        // creating a request
        val adLoader = builder.build()
        val adRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        adLoader.loadAd(adRequest)
    }
}
