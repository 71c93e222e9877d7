/*
 * Groups standalone helpers in one private object. One group covers thread policy with error
 * reporting and a debug-logging enablement check. Another holds checks gated on values read
 * through b.d with e3 keys, log wrappers with a shared tag prefix, a string interleaver and a
 * redirect-following sender. The largest group turns view geometry, scroll containment,
 * lock-screen state and asset views into JSONObject signals. Those builders share
 * getScreenLocation and buildRectSignals, pass every pixel value through the gmsgConverter from
 * zt2.g with the context, and mostly catch and log failures through l_2 rather than throw them.
 * The object holds no state, and the helpers can be called in any order.
 */
package app.history

// Decompiled Google library internals (Mobile Ads SDK StrictModeUtil / AdDebugLogUpdater, ads flags,
// datatransport CctTransportBackend redirects and logging, native-ad signal JSON) that stood in the
// companion of HistoryDao.kt. Nothing calls them; moved here verbatim and left out of the build.
import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ads.AdsModel
import app.databinding.DialogVodBinding
import app.favorites.HymnFavorite
import app.hymn.model.HymnEntry
import com.bumptech.glide.Glide
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import l.e.b.c.a.v.b.g1
import l.e.b.c.a.v.b.t0
import l.e.b.c.d.l_2
import l.e.b.c.g.a.b
import l.e.b.c.g.a.cn
import l.e.b.c.g.a.dr1
import l.e.b.c.g.a.e3
import l.e.b.c.g.a.gn
import l.e.b.c.g.a.l4
import l.e.b.c.g.a.p4
import l.e.b.c.g.a.rg1
import l.e.b.c.g.a.tq1
import l.e.b.c.g.a.u4
import l.e.b.c.g.a.vh
import l.e.b.c.g.a.wh
import l.e.b.c.g.a.zt2
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Being a private top-level object, it can only be reached from code in this same file.
 */
private object HistoryDaoInternals {
        @Suppress("unused")
        @Deprecated("")
        fun <T> runWithLaxStrictMode(
            context: Context, callable: Callable<T>
        ): T? {
            // Any Throwable, including one thrown by callable, is logged, reported and turned into
            // null, so a null result cannot tell a failure from a callable that returned null.
            return try {
                val oldStrictMode = StrictMode.getThreadPolicy()
                try {
                    // The builder starts from the current policy, so only disk reads and writes
                    // are loosened and every other rule stays.
                    val strictModeBuilder = StrictMode.ThreadPolicy.Builder(oldStrictMode)
                    StrictMode.setThreadPolicy(strictModeBuilder.permitDiskReads().permitDiskWrites().build())
                    callable.call()
                } finally {
                    // The finally block puts the old policy back even when callable throws, before
                    // the outer catch runs.
                    StrictMode.setThreadPolicy(oldStrictMode)
                }
            } catch (e: Throwable) {
                l_2.n3("Unexpected exception.", e)
                // vh.g is created lazily while holding vh.f_3, so concurrent failures create it
                // only once; which constructor runs depends on u4.e.d() and the value for e3.y4.
                synchronized(vh.f_3) {
                    if (vh.g == null) {
                        if (u4.e.d().booleanValue() && !b.d.c.a(e3.y4).booleanValue()) {
                            vh.g =
                                vh(context, gn.X())
                        } else {
                            vh.g =
                                wh()
                        }
                    }
                }
                // Reporting happens outside the lock and labels the error with the method name.
                vh.g.a(e, "StrictModeUtil.runWithLaxStrictMode")
                null
            }
        }

        /**
         * Requests an update of the ad debug logging when developer settings are enabled
         */
        fun updateEnablement(context: Context) {
            var debugSettingsEnabled = false
            // Settings.Global exists from API 17, so older versions skip the lookup and count as
            // disabled.
            if (Build.VERSION.SDK_INT >= 17 && l4.a.d().booleanValue()) {
                try {
                    // The default 0 makes a missing setting count as disabled; any exception is
                    // logged and also counts as disabled.
                    if (Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) != 0) {
                        debugSettingsEnabled = true
                    }
                } catch (e: Exception) {
                    l_2.w3("Fail to determine debug setting.", e)
                }
            }
            if (!debugSettingsEnabled) {
                return
            }
            // The flag cn.c is read while holding cn.b; when it is already set, no update is sent.
            val alreadyUpdated = synchronized(cn.b) { cn.c }
            if (!alreadyUpdated) {
                val update = t0(context).b()
                l_2.q3("Updating ad debug logging enablement.")
                l_2.D0(update, "AdDebugLogUpdater.updateEnablement")
            }
        }

        fun getScreenLocation(view: View?): IntArray {
            // Starts as zeros, so a null view gives [0, 0].
            val position = IntArray(2)
            view?.getLocationOnScreen(position)
            return position
        }

        fun getTouchPoint(event: MotionEvent, view: View?): Point {
            val location = getScreenLocation(view)
            // Converts raw screen coordinates to coordinates relative to the view: rawX 300 on a
            // view at screen x 100 gives x 200.
            return Point(event.rawX.toInt() - location[0], event.rawY.toInt() - location[1])
        }

        fun isVersionAllowed(maxVersion: Int): Boolean {
            val flags = b.d
            // Returns false only when the value for e3.H1 is true, the value for e3.I1 is false
            // and maxVersion exceeds 15299999; every other combination gives true.
            if (flags.c.a(e3.H1).booleanValue()) {
                if (!flags.c.a(e3.I1).booleanValue() && maxVersion > 15299999) {
                    return false
                }
            }
            return true
        }

        fun isAllowedForPackage(context: Context?, adConfig: rg1): Boolean {
            // When adConfig.I is false, the result is false before any value is read.
            if (!adConfig.I) {
                return false
            }
            val flags = b.d
            // When the value for e3.D4 is true, the value for e3.G4 alone decides, and the package
            // list is ignored.
            if (flags.c.a(e3.D4).booleanValue()) {
                return flags.c.a(e3.G4).booleanValue()
            }
            val packageNames = flags.c.a(e3.E4)
            // An empty list or a null context gives false.
            if (packageNames.isNotEmpty() && context != null) {
                val packageName = context.packageName
                // the flag holds package names separated by ';'
                for (name in dr1.a(tq1(';')).b(packageNames)) {
                    // Exact match: with the list "a.b;c.d", package c.d gives true and c gives
                    // false.
                    if (name == packageName) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        fun buildWindowLayoutParams(): WindowManager.LayoutParams {
            val params = WindowManager.LayoutParams(-2, -2, 0, 0, -2)
            // The value for e3.F4, converted to Int, replaces the flags given to the constructor.
            params.flags = b.d.c.a(e3.F4).toInt()
            params.type = 2
            params.gravity = 8388659
            return params
        }

        fun logTag(name: String): String {
            // Every transport log line is tagged "TransportRuntime." plus the given name.
            return "TransportRuntime.$name"
        }

        fun logDebug(name: String, str: String, arg: Any?) {
            // A call with exactly one extra argument picks this overload rather than the vararg
            // one; String.format throws when str needs more arguments than are supplied.
            Log.d(logTag(name), String.format(str, arg))
        }

        fun logDebug(name: String, str: String, vararg args: Any?) {
            Log.d(logTag(name), String.format(str, *args))
        }

        fun logError(name: String, str: String, tr: Throwable) {
            Log.e(logTag(name), str, tr)
        }

        fun logInfo(name: String, str: String) {
            Log.i(logTag(name), str)
        }

        fun logVerbose(message: String) {
            // Both verbose variants log under the tag "Ads", and only when isVerboseLoggingEnabled
            // holds.
            if (isVerboseLoggingEnabled()) {
                Log.v("Ads", message)
            }
        }

        fun logVerbose(message: String, throwable: Throwable) {
            if (isVerboseLoggingEnabled()) {
                Log.v("Ads", message, throwable)
            }
        }

        fun isVerboseLoggingEnabled(): Boolean {
            // l_2.E3(2) is checked first; when it is false, p4.a.d() is never read.
            return l_2.E3(2) && p4.a.d().booleanValue()
        }

        fun <T> checkNotNull(reference: T?, errorMessage: String): T {
            // Returns the same reference, typed as non-null, or throws with the given message.
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
            return reference
        }

        /**
         * Merges two strings by alternating their characters, starting with the first one
         */
        fun interleave(first: String, second: String): String {
            // first must be as long as second or exactly one longer: "ace" with "bd" gives
            // "abcde", and "ab" with "abc" throws.
            val lengthDifference = first.length - second.length
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                // When second is one shorter, the last character of first is appended with no
                // partner.
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        /**
         * Sends the request and follows the redirect returned in each response,
         * at most the given number of times
         */
        fun <TInput, TResult, TException : Throwable> sendWithRedirects(
            maxRedirectCount: Int,
            request: TInput,
            sendRequest: l.e.b.a.i.b<TInput, TResult, TException>,
            retryStrategy: l.e.b.a.j.s.a<TInput, TResult>
        ): TResult {
            // A count below 1 means one plain send, with no casts and no redirect handling.
            if (maxRedirectCount < 1) {
                return sendRequest.a(request)
            }
            var remaining = maxRedirectCount
            var input: TInput? = request
            var response: TResult
            // Each pass sends input, then treats request and response as l.e.b.a.i.d.a and
            // l.e.b.a.i.d.b; a non-null response.b becomes the first field of the next request,
            // whose other two fields are copied from the current request.
            do {
                response = sendRequest.a(input as TInput)
                val currentRequest = input as l.e.b.a.i.d.a
                val currentResponse = response as l.e.b.a.i.d.b
                input = if (currentResponse.b != null) {
                    logDebug("CctTransportBackend", "Following redirect to: %s", currentResponse.b)
                    l.e.b.a.i.d.a(
                        currentResponse.b,
                        currentRequest.b,
                        currentRequest.c
                    ) as TInput
                } else {
                    null
                }
            } while (input != null && --remaining >= 1)
            return response
        }

        fun buildClickSignals(
            assetId: String?, context: Context, startPoint: Point,
            endPoint: Point
        ): JSONObject? {
            // The result is never null despite the nullable return type; at worst it holds none of
            // the keys.
            val result = JSONObject()
            try {
                var clickPoint: JSONObject? = null
                try {
                    val point =
                        JSONObject()
                    val gmsgConverter:zt2 = zt2.g
                    // endPoint fills x and y, and startPoint fills start_x and start_y.
                    point.put("x", gmsgConverter.a.a(context, endPoint.x))
                    point.put("y", gmsgConverter.a.a(context, endPoint.y))
                    point.put("start_x", gmsgConverter.a.a(context, startPoint.x))
                    point.put("start_y", gmsgConverter.a.a(context, startPoint.y))
                    clickPoint = point
                } catch (e: JSONException) {
                    l_2.n3("Error occurred while putting signals into JSON object.", e)
                }
                // If building the point failed, clickPoint is null, and org.json's put with a null
                // value removes the key, so click_point is left out; a null assetId leaves out
                // asset_id the same way.
                result.put("click_point", clickPoint)
                result.put("asset_id", assetId)
            } catch (e: Exception) {
                l_2.n3("Error occurred while grabbing click signals.", e)
            }
            return result
        }

        fun buildViewBoundsSignals(context: Context, view: View?): JSONObject {
            val result = JSONObject()
            // A null view gives an empty object, with no frame and no template entry.
            if (view == null) {
                return result
            }
            try {
                val screenLocation = getScreenLocation(view)
                // the visible size is limited by every enclosing view group
                val maxVisibleSize = intArrayOf(view.measuredWidth, view.measuredHeight)
                var parent = view.parent
                // Example: a 500 px wide view inside a 300 px parent inside a 1080 px root gives
                // 300; the walk stops at the first parent that is not a ViewGroup.
                while (parent is ViewGroup) {
                    maxVisibleSize[0] = Math.min(parent.measuredWidth, maxVisibleSize[0])
                    maxVisibleSize[1] = Math.min(parent.measuredHeight, maxVisibleSize[1])
                    parent = parent.parent
                }
                val frameObject = JSONObject()
                val gmsgConverter: zt2 = zt2.g
                frameObject.put("width", gmsgConverter.a.a(context, view.measuredWidth))
                frameObject.put("height", gmsgConverter.a.a(context, view.measuredHeight))
                // The frame's x and y are the view's screen position, so relative_to is "window".
                frameObject.put("x", gmsgConverter.a.a(context, screenLocation[0]))
                frameObject.put("y", gmsgConverter.a.a(context, screenLocation[1]))
                frameObject.put("maximum_visible_width", gmsgConverter.a.a(context, maxVisibleSize[0]))
                frameObject.put("maximum_visible_height", gmsgConverter.a.a(context, maxVisibleSize[1]))
                frameObject.put("relative_to", "window")
                result.put("frame", frameObject)
                val visibleRect = Rect()
                val visibleBounds: JSONObject
                // When no part of the view is visible, the bounds fall back to zero size at the
                // view's screen position.
                if (view.getGlobalVisibleRect(visibleRect)) {
                    visibleBounds = buildRectSignals(context, visibleRect)
                } else {
                    visibleBounds = JSONObject()
                    visibleBounds.put("width", 0)
                    visibleBounds.put("height", 0)
                    visibleBounds.put("x", gmsgConverter.a.a(context, screenLocation[0]))
                    visibleBounds.put("y", gmsgConverter.a.a(context, screenLocation[1]))
                    visibleBounds.put("relative_to", "window")
                }
                result.put("visible_bounds", visibleBounds)
            } catch (e: Exception) {
                l_2.t3("Unable to get native ad view bounding box")
            }
            // This block runs even after the bounds step failed; the template name is read by
            // reflection from the parent, and any lookup failure listed below leaves it as "".
            if (b.d.c.a(e3.P3).booleanValue()) {
                val parent = view.parent
                var templateName = ""
                if (parent != null) {
                    try {
                        templateName = parent.javaClass.getMethod("getTemplateTypeName").invoke(parent) as String
                    } catch (e: NoSuchMethodException) {
                        templateName = ""
                    } catch (e: SecurityException) {
                        l_2.n3("Cannot access method getTemplateTypeName: ", e)
                        templateName = ""
                    } catch (e: IllegalAccessException) {
                        l_2.n3("Cannot access method getTemplateTypeName: ", e)
                        templateName = ""
                    } catch (e: InvocationTargetException) {
                        l_2.n3("Cannot access method getTemplateTypeName: ", e)
                        templateName = ""
                    }
                }
                try {
                    // "small_template" maps to 1, "medium_template" to 2, and anything else,
                    // including "", to 0.
                    val templateType = when (templateName) {
                        "small_template" -> 1
                        "medium_template" -> 2
                        else -> 0
                    }
                    result.put("native_template_type", templateType)
                } catch (e: JSONException) {
                    l_2.n3("Could not log native template signal to JSON", e)
                }
            }
            return result
        }

        fun isContainedInScrollView(view: View?): JSONObject {
            val result = JSONObject()
            if (view == null) {
                return result
            }
            try {
                var isInScrollView = false
                // The value for e3.C4 picks the test: any ScrollView ancestor, or else an
                // AdapterView ancestor that reports a position for the view.
                if (b.d.c.a(e3.C4).booleanValue()) {
                    var listView: ViewParent? = view.parent
                    while (listView != null && listView !is ScrollView) {
                        listView = listView.getParent()
                    }
                    if (listView != null) {
                        isInScrollView = true
                    }
                    result.put("contained_in_scroll_view", isInScrollView)
                } else {
                    var listView: ViewParent? = view.parent
                    while (listView != null && listView !is AdapterView<*>) {
                        listView = listView.getParent()
                    }
                    var listItemIndex: Int
                    // getPositionForView returns -1 when the view is not one of the adapter's
                    // items, so only a found item counts.
                    listItemIndex =
                        if (listView == null) -1 else (listView as AdapterView<*>).getPositionForView(
                            view
                        )
                    if (listItemIndex != -1) {
                        isInScrollView = true
                    }
                    result.put("contained_in_scroll_view", isInScrollView)
                }
            } catch (e: Exception) {
                // Ignore
            }
            return result
        }

        fun buildLockScreenSignals(context: Context?, view: View?): JSONObject {
            val result = JSONObject()
            if (view == null) {
                return result
            }
            try {
                // Fills can_show_on_lock_screen from g1.F(view).
                result.put("can_show_on_lock_screen", g1.F(view))
                var isKeyguardLocked = false
                if (context != null) {
                    // A null context, or a service that is not a KeyguardManager, leaves
                    // is_keyguard_locked false.
                    val systemService = context.getSystemService("keyguard")
                    val keyguardManager = if (systemService is KeyguardManager) systemService else null
                    if (keyguardManager != null && keyguardManager.isKeyguardLocked) {
                        isKeyguardLocked = true
                    }
                }
                result.put("is_keyguard_locked", isKeyguardLocked)
            } catch (e: JSONException) {
                l_2.t3("Unable to get lock screen information")
            }
            return result
        }

        fun buildAssetViewSignals(
            context: Context, assetViews: Map<String, WeakReference<View>>?,
            clickAssetViews: Map<String, WeakReference<View>>?, nativeAdView: View?
        ): JSONObject {
            val result = JSONObject()
            // A null assetViews or nativeAdView gives an empty object, even if clickAssetViews has
            // entries.
            if (assetViews == null || nativeAdView == null) {
                return result
            }
            val nativeAdViewBounds = getScreenLocation(nativeAdView)
            for ((key, value) in assetViews) {
                val view = value.get()
                // Assets whose view has already been collected are skipped and do not appear in
                // the result.
                if (view == null) {
                    continue
                }
                val screenBounds = getScreenLocation(view)
                val assetViewObject = JSONObject()
                val frameObject = JSONObject()
                try {
                    val gmsgConverter: zt2 = zt2.g
                    frameObject.put("width", gmsgConverter.a.a(context, view.measuredWidth))
                    frameObject.put("height", gmsgConverter.a.a(context, view.measuredHeight))
                    // Positions are relative to the ad view: an asset at screen (150, 400) in an
                    // ad view at (100, 300) gives (50, 100) before conversion.
                    frameObject.put(
                        "x",
                        gmsgConverter.a.a(context, screenBounds[0] - nativeAdViewBounds[0])
                    )
                    frameObject.put(
                        "y",
                        gmsgConverter.a.a(context, screenBounds[1] - nativeAdViewBounds[1])
                    )
                    frameObject.put("relative_to", "ad_view")
                    assetViewObject.put("frame", frameObject)
                    val visibleRect =
                        Rect()
                    val viewVisibilityObject: JSONObject?
                    viewVisibilityObject = if (view.getLocalVisibleRect(visibleRect)) {
                        buildRectSignals(context, visibleRect)
                    } else {
                        JSONObject()
                            .put("width", 0)
                            .put("height", 0)
                            .put(
                                "x", gmsgConverter.a.a(context, screenBounds[0] - nativeAdViewBounds[0])
                            )
                            .put(
                                "y", gmsgConverter.a.a(context, screenBounds[1] - nativeAdViewBounds[1])
                            )
                            .put("relative_to", "ad_view")
                    }
                    assetViewObject.put("visible_bounds", viewVisibilityObject)
                    // Text assets also record their colour as an int, textSize in pixels as a
                    // double, and the text itself.
                    if (view is TextView) {
                        assetViewObject.put("text_color", view.currentTextColor)
                        assetViewObject.put("font_size", view.textSize.toDouble())
                        assetViewObject.put("text", view.text)
                    }
                    // An asset counts as clickable only when clickAssetViews holds its key and the
                    // view itself is clickable; a null clickAssetViews gives false.
                    val clickable =
                        clickAssetViews != null && clickAssetViews.containsKey(key) && view.isClickable
                    assetViewObject.put("is_clickable", clickable)
                    result.put(key, assetViewObject)
                } catch (e: JSONException) {
                    // A JSONException drops only this asset; the loop goes on with the rest.
                    l_2.t3("Unable to get asset views information")
                }
            }
            return result
        }

        @Throws(JSONException::class)
        fun buildRectSignals(context: Context, rect: Rect): JSONObject {
            val gmsgConverter: zt2 = zt2.g
            // Width is right minus left and height is bottom minus top, so the rect (10, 20, 110,
            // 70) gives 100 by 50 before conversion; a JSONException is thrown to the caller, not
            // caught here.
            return JSONObject().put("width", gmsgConverter.a.a(context, rect.right - rect.left))
                .put("height", gmsgConverter.a.a(context, rect.bottom - rect.top))
                .put("x", gmsgConverter.a.a(context, rect.left))
                .put("y", gmsgConverter.a.a(context, rect.top))
                .put("relative_to", "self")
        }
}
