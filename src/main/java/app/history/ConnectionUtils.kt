/*
 * Collects UI, network, date and formatting helpers behind static and extension entry points. Most
 * of them forward straight to members of HistoryDao's companion, so Java and Kotlin callers reach
 * the same bodies under several names. Several names share one body: parseHtml and formatText,
 * isNetworkAvailable and isOnline, and four visibility helpers that all end in fadeInVisibility.
 * Besides the mask bridges, only flash, showDialog, setVisibilityDelayed, openGooglePlay and
 * openUrl carry logic of their own. None of them keep state, and none need a call order.
 */
package app.history

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.ads.AdsModel
import app.databinding.ShareDialogBindingBase
import app.favorites.HymnFavorite
import app.hymn.model.HymnEntry
import app.history.HistoryDao.Companion.buttonClickAnim
import app.history.HistoryDao.Companion.customAds
import app.history.HistoryDao.Companion.errorToast
import app.history.HistoryDao.Companion.exitDialog
import app.history.HistoryDao.Companion.fadeInVisibility
import app.history.HistoryDao.Companion.slideInRight
import app.history.HistoryDao.Companion.slideInVisibility
import app.history.HistoryDao.Companion.successToast
import app.history.HistoryDao.Companion.updateDialog
import app.history.HistoryDao.Companion.verseAllShare
import app.history.HistoryDao.Companion.verseFbShare
import app.history.HistoryDao.Companion.verseTwitterShare
import app.history.HistoryDao.Companion.verseWhatsappShare
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The shared helpers under the names the callers use. The bodies stand in the companion of
 * HistoryDao; each member here hands on to one of them.
 */
open class ConnectionUtils {
    companion object {
        /**
         * Returns a Date, while the top-level currentDate below returns a String from
         * currentDateTime, so which one runs depends on how the caller refers to it.
         */
        @JvmStatic fun currentDate(): Date = HistoryDao.currentDate()
        @JvmStatic fun parseHtml(input: String): Spanned = HistoryDao.parseHtml(input)
        /**
         * Same body as parseHtml, so both names give equal results for any input.
         */
        @JvmStatic fun formatText(input: String): Spanned = HistoryDao.parseHtml(input)
        @JvmStatic fun formatTime(durationMs: Int): String = HistoryDao.formatDuration(durationMs)
        @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = HistoryDao.isNetworkAvailable(context)
        /**
         * Alias of isNetworkAvailable; a null context is passed on unchanged, and HistoryDao
         * decides the result for it.
         */
        @JvmStatic fun isOnline(context: Context?): Boolean = HistoryDao.isNetworkAvailable(context)
        /**
         * Routes through errorToast; showSuccessMessage below is the variant that uses
         * successToast.
         */
        @JvmStatic fun showMessage(activity: Activity, msg: String) = activity.errorToast(msg)
        @JvmStatic fun showSuccessMessage(activity: Activity, msg: String) = activity.successToast(msg)
        @JvmStatic fun showUpdateDialog(activity: Activity, acceptText: String, cancelText: String, updateText: String, storeLink: String?) =
            activity.updateDialog(acceptText, cancelText, updateText, storeLink)
        @JvmStatic fun closeApp(activity: Activity) = activity.exitDialog()
        @JvmStatic fun bindAdsModel(textView: TextView, adsModel: AdsModel?) = textView.customAds(adsModel)
        @JvmStatic fun animateButtonClick(view: View) = view.buttonClickAnim()
        /**
         * The result can be null because it comes straight from toDisplayModel, so callers must
         * check it.
         */
        @JvmStatic fun toFavEntity(data: HymnEntry): HymnFavorite? = HistoryDao.toDisplayModel(data)
        /**
         * This method, fadeVisibility and animateVisibility behave the same: fadeInVisibility with
         * an 800 ms default.
         */
        @JvmStatic @JvmOverloads fun fadeInVisibilityWithDefault(view: View, visibility: Int, duration: Long = 800) = view.fadeInVisibility(visibility, duration)
        @JvmStatic @JvmOverloads fun fadeVisibility(view: View, visibility: Int, duration: Long = 800) = view.fadeInVisibility(visibility, duration)
        @JvmStatic @JvmOverloads fun animateVisibility(view: View, visibility: Int, duration: Long = 800) = view.fadeInVisibility(visibility, duration)
        /**
         * Always targets View.VISIBLE; only the duration can vary.
         */
        @JvmStatic @JvmOverloads fun fadeIn(view: View, duration: Long = 800) = view.fadeInVisibility(View.VISIBLE, duration)
        /**
         * Slide helpers default to 500 ms, not the 800 ms used by the fades.
         */
        @JvmStatic @JvmOverloads fun slideInFromRight(view: View, visibility: Int, duration: Long = 500) = view.slideInRight(visibility, duration)
        @JvmStatic @JvmOverloads fun slideInFromBottom(view: View, visibility: Int, duration: Long = 500) = view.slideInVisibility(visibility, duration)
        @JvmStatic @JvmOverloads fun slideIn(view: View, visibility: Int = View.VISIBLE, duration: Long = 500) = view.slideInVisibility(visibility, duration)
        // Kotlin's default-argument bridges in the shape the decompiled Java callers use: bit k of
        // mask set means "take the default" for value parameter k after the view.
        @JvmStatic @JvmName("fadeInVisibilityWithDefault\$default") fun fadeInVisibilityWithDefaultBridge(view: View, visibility: Int, duration: Long, mask: Int) = fadeInVisibilityWithDefault(view, visibility, if (mask and 2 != 0) 800 else duration)
        /**
         * Example: slideInFromRight$default(v, VISIBLE, 0, 2) sets bit 2, so 500 is used and the
         * passed 0 is ignored.
         */
        @JvmStatic @JvmName("slideInFromRight\$default") fun slideInFromRightBridge(view: View, visibility: Int, duration: Long, mask: Int) = slideInFromRight(view, visibility, if (mask and 2 != 0) 500 else duration)
        @JvmStatic fun fadeVisibility(view: View, visibility: Int, duration: Long, mask: Int) = fadeVisibility(view, visibility, if (mask and 2 != 0) 800 else duration)
        @JvmStatic fun animateVisibility(view: View, visibility: Int, duration: Long, mask: Int) = animateVisibility(view, visibility, if (mask and 2 != 0) 800 else duration)
        /**
         * Here duration is the first parameter after the view, so bit 1 marks its default:
         * fadeIn(v, 0, 1) fades over 800 ms.
         */
        @JvmStatic fun fadeIn(view: View, duration: Long, mask: Int) = fadeIn(view, if (mask and 1 != 0) 800 else duration)
        @JvmStatic @JvmName("flash\$default") fun flashBridge(view: View, duration: Long, mask: Int) = flash(view, if (mask and 1 != 0) 200L else duration)
        /**
         * Member extensions of the companion, usable only where the companion is the implicit
         * receiver, such as inside ConnectionUtils or within with(ConnectionUtils); both use
         * fadeInVisibility's own default duration.
         */
        fun View.showAnimated(visibility: Int) = fadeInVisibility(visibility)
        fun View.setVisibilityAnimated(visibility: Int) = fadeInVisibility(visibility)
        /**
         * Calls flash with its 200 ms default, so the view dims to half alpha, returns to full
         * alpha and keeps its visibility.
         */
        fun View.hideAnimated() = flash(this)

        /**
         * Briefly dims the view as click feedback: alpha 0.5 for the duration, then back to 1.
         */
        @JvmStatic @JvmOverloads fun flash(view: View, duration: Long = 200L) {
            // Alpha always returns to 1 afterwards, whatever it was before: a view at 0.8 ends at
            // 1.
            view.alpha = 0.5f
            // Each call posts its own restore; with overlapping calls, the first restore to run
            // already sets full alpha.
            view.postDelayed({ view.alpha = 1f }, duration)
        }

        /**
         * Shows the verse of the day in the dialog_vod dialog: the verse text, and share icons for
         * Facebook, WhatsApp, Twitter and all apps. The content follows the flow while scope runs.
         */
        @JvmStatic fun showDialog(activity: Activity, scope: CoroutineScope, verseOfTheDay: Flow<VerseOfThDayModel>) {
            // create() builds the dialog without showing it, so the view and background can be set
            // first.
            val dialog = AlertDialog.Builder(activity).create()
            // Inflated with no parent and no attach, because the dialog takes the root view
            // through setView.
            val dialogBinding: ShareDialogBindingBase = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_vod, null, false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Collection is tied to scope, not to the dialog, so dismissing the dialog does not
            // stop it; cancelling scope does.
            scope.launch {
                // Each emission overwrites the text and all four listeners, so a tap always shares
                // the latest verse.
                verseOfTheDay.collect { vod ->
                    dialogBinding.notice.text = HistoryDao.parseHtml(vod.body)
                    // Without this movement method, links in the parsed HTML would not respond to
                    // taps.
                    dialogBinding.notice.movementMethod = LinkMovementMethod.getInstance()
                    // Facebook and Twitter get link and body, WhatsApp gets only the body, and the
                    // share-all icon gets title and body.
                    dialogBinding.facebookIcon.setOnClickListener { activity.verseFbShare(vod.link, vod.body) }
                    dialogBinding.whatsappIcon.setOnClickListener { activity.verseWhatsappShare(vod.body) }
                    dialogBinding.twitterIcon.setOnClickListener { activity.verseTwitterShare(vod.link, vod.body) }
                    dialogBinding.allIcon.setOnClickListener { activity.verseAllShare(vod.title, vod.body) }
                }
            }
            // The dialog is shown right after launch returns, so it may appear empty until the
            // flow emits.
            dialog.setView(dialogBinding.root)
            dialog.show()
        }

        /**
         * Sets the view's visibility after the delay.
         */
        @JvmStatic fun setVisibilityDelayed(view: View, visibility: Int, delayMs: Long) {
            // A delayed change is not cancelled by later changes; whichever runs last decides the
            // final visibility.
            view.postDelayed({ view.visibility = visibility }, delayMs)
        }
    }
}

/** Activity message helpers under their top-level names. */
fun Activity.showMessage(msg: String) = errorToast(msg)
fun View.fade(visibility: Int) = fadeInVisibility(visibility)
fun isConnected(context: Context?): Boolean = HistoryDao.isNetworkAvailable(context)
/**
 * Same name as the companion's currentDate, but returns a formatted String rather than a Date.
 */
fun currentDate(): String = HistoryDao.currentDateTime()
fun HymnEntry.toFavModel(): HymnFavorite? = HistoryDao.toDisplayModel(this)

/**
 * Opens the app's store page when text is exactly "Playstore" (in a browser when no store app is
 * installed); any other text runs orElse.
 */
inline fun Activity.openGooglePlay(text: String, orElse: () -> Unit) {
    // The comparison is exact and case-sensitive: "playstore" runs orElse.
    if (text == "Playstore") {
        try {
            // The market URI carries this activity's packageName as the id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Used only when nothing handles the market URI; this second startActivity is not
            // caught.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    } else {
        // openGooglePlay is inline, so orElse can return from the caller's enclosing function.
        orElse()
    }
}

/** Opens the url in a viewer app. */
fun Activity.openUrl(url: String) {
    // With no catch here, an ActivityNotFoundException from startActivity reaches the caller when
    // no app handles the url.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
