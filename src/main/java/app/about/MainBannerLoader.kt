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
import l.e.b.c.a.f
import l.e.b.c.a.u.b
import l.e.b.c.a.u.c
import l.e.b.c.d.l_2
import l.e.b.c.g.a.dd
import l.e.b.c.g.a.e3
import l.e.b.c.g.a.hd
import l.e.b.c.g.a.n1
import l.e.b.c.g.a.o1
import l.e.b.c.g.a.p1
import l.e.b.c.g.a.q1
import l.e.b.c.g.a.w2
import l.e.b.c.g.a.wm

class MainBannerLoader(private val activity: MainActivity?) {
    suspend fun loadBanner() {
        // Waits four seconds so the ad setup does not compete with the first screen.
        delay(4000)
        val context: Context? = activity
        val initializationListener = NoOpInitListener
        // ads SDK start-up: the first call initializes, later calls only register the listener
        val settingManager = q1.a()
        // The lock makes the check-and-set of the started flag atomic, so only one caller runs the
        // start-up steps.
        synchronized(settingManager.b) {
            if (settingManager.d) {
                q1.a().a_4.add(initializationListener)
            } else if (settingManager.e) {
                settingManager.c()
            } else {
                // Set before the work below, so a concurrent or later call takes the register-only
                // branch even if start-up throws.
                settingManager.d = true
                q1.a().a_4.add(initializationListener)
                // The null check comes after the flag is set, so a null context leaves start-up
                // marked as begun.
                if (context == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                try {
                    if (dd.b == null) {
                        dd.b = dd()
                    }
                    dd.b.a(context, null)
                    settingManager.d(context)
                    settingManager.c.C1(p1(settingManager))
                    settingManager.c.h1(hd())
                    settingManager.c.c()
                    settingManager.c.A2(null, l.e.b.c.e.b<Any?>(null))
                    e3.a(context)
                    val flag: w2<Boolean> = e3.c3
                    // Only when this flag check fails and the returned string does not end in "0"
                    // is the listener posted directly with a fallback status.
                    if (!l.e.b.c.g.a.b.d.c.a(flag) && !settingManager.b().endsWith("0")) {
                        l_2.g3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.g = o1(settingManager)
                        wm.b.post(n1(settingManager, initializationListener))
                    }
                } catch (e1: RemoteException) {
                    l_2.w3("MobileAdsSettingManager initialization failed", e1)
                }
            }
        }

        // Throws if activity is null; the start-up above runs before this check.
        activity!!.adView = l.e.b.c.a.h(activity)
        activity.adView?.setAdUnitId(activity.getString(R.string.banner_ad_unit))
        activity.binding.adContainer?.addView(activity.adView)
        val adRequest = l.e.b.c.a.e(l.e.b.c.a.e.a())
        // banner width in dp taken from the screen width
        val metrics = DisplayMetrics()
        // On API 30 and above the activity's display gives real metrics; older versions read the
        // default display's metrics instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val display: Display? = activity.display
            display?.getRealMetrics(metrics)
        } else {
            val windowManager: WindowManager = activity.windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        // Pixels over density gives dp, for example 1080 px at density 2.75 gives 392 dp.
        val adSize: f = f.a(activity, (metrics.widthPixels / metrics.density).toInt())
        activity.adView?.setAdSize(adSize)
        activity.adView?.a(adRequest)
    }

    /**
     * Listener that ignores the initialization result.
     */
    object NoOpInitListener : c {
        override fun a(initializationStatus: b) = Unit
    }
}
