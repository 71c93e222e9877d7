/*
 * Under a lock on the b of the object that q1.a() returns, the function takes one of three paths
 * set by its d and e flags: it adds the listener to a_4 when d is set, calls c() when only e is
 * set, or otherwise runs the full start-up with the context. A RemoteException from the start-up
 * calls is logged, not thrown.
 */
package app.about

// The inlined body of MobileAds.initialize(context, listener) (Mobile Ads SDK internals:
// MobileAdsSettingManager start-up) that stood in MainBannerLoader.loadBanner; the loader now
// calls MobileAds.initialize. Moved here verbatim and left out of the build.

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

private fun mobileAdsInitialize(context: Context?, initializationListener: MainBannerLoader.NoOpInitListener) {
        val settingManager = q1.a()
        synchronized(settingManager.b) {
            if (settingManager.d) {
                q1.a().a_4.add(initializationListener)
            } else if (settingManager.e) {
                settingManager.c()
            } else {
                // d is set and the listener queued before anything can throw, so a null context
                // fails after both are in place, and later calls then take the first path.
                settingManager.d = true
                q1.a().a_4.add(initializationListener)
                if (context == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                try {
                    // dd.b is created on first use and reused by every later call.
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
                    // The o1 fallback and the posted n1 run only when the check returns false for
                    // e3.c3 and b() returns a string not ending in "0".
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
}
