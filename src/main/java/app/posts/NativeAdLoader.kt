/*
 * After a two-second pause, refreshAd builds a Google Mobile Ads loader for one native ad and
 * starts the request. When an ad arrives, the callback throws it away if the fragment's activity
 * or view is already gone. Otherwise it destroys the previous ad and stores the new one in
 * details.disposable, which is the only reference kept. It then inflates the native_ads layout,
 * fills its asset views, registers the ad with the view and shows it in the fragment's adFrame.
 * Because refreshAd suspends, it must be called from a coroutine.
 */
package app.posts

import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.databinding.NativeAdBindingBase
import app.history.extensions.fadeInVisibilityWithDefault
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.posts.FragmentPostDetails
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

/**
 * Keeps the fragment so the loader can read its activity, view state and bindings, and the slot
 * for the current ad.
 */
class NativeAdLoader(private val details: FragmentPostDetails) {

    /**
     * Has no overrides, so load failures and other ad events fall through to AdListener's default
     * handling.
     */
    class NativeAdListener : AdListener()

    suspend fun refreshAd() {
        /**
         * If the coroutine is cancelled during this wait, delay throws and no request is built or
         * sent.
         */
        delay(2000)
        val builder = AdLoader.Builder(details.activity, details.getString(R.string.native_ads_unit_post))

        builder.forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
            override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                // Activity.isDestroyed exists only from API 17 on, so on older devices only the
                // checks below can reject the ad.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    val activity = details.activity
                    if (activity != null && activity.isDestroyed) {
                        unifiedNativeAd.destroy()
                        return
                    }
                }
                // An ad that arrives after the view is torn down, while the activity finishes or
                // during a configuration change is destroyed at once, so a screen that is going
                // away never holds it.
                if (details.viewDestroyed || details.activity?.isFinishing == true || details.activity?.isChangingConfigurations == true) {
                    unifiedNativeAd.destroy()
                    return
                }
                // Destroy the previously shown ad before keeping the new one.
                details.disposable?.destroy()
                // From here on, the fragment owns this ad and must destroy it when it no longer
                // needs it.
                details.disposable = unifiedNativeAd

                // A null parent with attachToParent false gives a detached view, which is added to
                // adFrame only at the end.
                val nativeAdsBinding = DataBindingUtil.inflate<NativeAdBindingBase>(
                    details.layoutInflater,
                    R.layout.native_ads,
                    null,
                    false
                )
                val adView = nativeAdsBinding.nativeAdView

                // Set the media view.
                adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

                // Set other ad assets.
                adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
                adView.callToActionView = adView.findViewById<MaterialButton>(R.id.ad_call_to_action)
                adView.storeView = adView.findViewById<TextView>(R.id.ad_store)

                // Headline and media content are set without a null check.
                (adView.headlineView as TextView).text = unifiedNativeAd.headline
                // Hands the ad's image or video to the MediaView bound just above.
                adView.mediaView.setMediaContent(unifiedNativeAd.mediaContent)

                // Optional assets are hidden when the ad does not provide them.
                if (unifiedNativeAd.body == null) {
                    // INVISIBLE rather than GONE keeps the asset's space, so the layout does not
                    // shift between ads.
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = unifiedNativeAd.body
                }

                if (unifiedNativeAd.callToAction == null) {
                    adView.callToActionView.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
                }

                if (unifiedNativeAd.store == null) {
                    adView.storeView.visibility = View.INVISIBLE
                } else {
                    adView.storeView.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = unifiedNativeAd.store
                }

                // Register the populated view with the ad.
                adView.setNativeAd(unifiedNativeAd)

                // The frame is faded in first, then its previous ad view is removed, so it holds
                // only the newest ad.
                details.binding.adFrame.fadeInVisibilityWithDefault(View.VISIBLE)

                details.binding.adFrame.removeAllViews()
                details.binding.adFrame.addView(nativeAdsBinding.root)
            }
        })

        /**
         * Video ads start with their sound off.
         */
        val videoOptions =
            VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        builder.withAdListener(NativeAdListener())

        val request = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()

        /**
         * The load runs asynchronously, so refreshAd returns before onNativeAdLoaded is called.
         */
        builder.build().loadAd(request)
    }
}
