/*
 * Creates, attaches and requests an adaptive banner ad in the activity's ads container. loadBanner
 * must run in a coroutine and needs a non-null activity. It waits four seconds and initializes the
 * Mobile Ads SDK with a listener that ignores the status. It then builds an AdView with the unit
 * id from resources and adds it to the container. Finally it sizes the view from the screen width
 * and loads the ad.
 */
package app.about

import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.ui.MainActivity
import kotlinx.coroutines.delay
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class MainBannerLoader(private val activity: MainActivity?) {
    suspend fun loadBanner() {
        delay(4000)
        val context: Context? = activity
        val initializationListener = NoOpInitListener
        // ads SDK start-up: the first call initializes, later calls only register the listener
        MobileAds.initialize(context, initializationListener)

        activity!!.adView = AdView(activity)
        activity.adView?.setAdUnitId(activity.getString(R.string.banner_ad_unit))
        activity.binding.adsContainer?.addView(activity.adView)
        val adRequest = AdRequest.Builder().build()
        // banner width in dp taken from the screen width
        val metrics = DisplayMetrics()
        // API 30 and later read real metrics from the activity's display. Older levels read them
        // through the window manager's default display.
        if (Build.VERSION.SDK_INT >= 30) {
            val display: Display? = activity.display
            display?.getRealMetrics(metrics)
        } else {
            val windowManager: WindowManager = activity.windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        // Width in dp is pixels divided by density, truncated. For example, 1080 px at density
        // 2.625 gives 411 dp. The SDK picks the banner height for that width in the current
        // orientation.
        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        // The ad size and unit id are set before loadAd.
        activity.adView?.setAdSize(adSize)
        activity.adView?.loadAd(adRequest)
    }

    object NoOpInitListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) = Unit
    }
}
