/*
 * Keeps a capped, newest-first list of hymn history rows in history_table through Room. Its
 * companion object adds unrelated helpers: time formatting, HTML stripping, top-of-screen message
 * dialogs, share intents that log analytics events, view transitions, text binding, deep-link
 * pending intents, notifications and a connectivity check. Writes go through the two @Transaction
 * methods, which insert a row and then trim the table to its 100 newest ids as one unit.
 * getHistory reads those same 100 rows as a Flow. The companion helpers share no state, and each
 * call builds its own dialog, intent or transition.
 */
package app.history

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
import app.favorites.HymnFavorite
import app.hymn.model.HymnEntry
import com.bumptech.glide.Glide
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.talvirel.MethodistHymnBookOffline.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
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
 * Data access object for history items.
 */
@Dao
interface HistoryDao {

    /**
     * Ordering by _id descending puts the rows with the highest ids first. The LIMIT matches the
     * 100 rows trimHistory keeps, and Room emits a new list each time the table changes.
     */
    @Query("SELECT * FROM history_table ORDER BY _id DESC LIMIT 100")
    fun getHistory(): Flow<List<HistoryItem>>

    /**
     * An id of 0 gets a new id; a duplicate id aborts the insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(item: HistoryItem)

    /**
     * Keeps the 100 rows with the highest _id and deletes the rest. For example, with ids 1..101
     * present, the subquery selects 2..101, so only id 1 is removed. With 100 or fewer rows
     * nothing is deleted.
     */
    @Query("DELETE FROM history_table where _id NOT IN (SELECT _id from history_table ORDER BY _id DESC LIMIT 100)")
    suspend fun trimHistory()

    /**
     * Room runs this body in one transaction. If the insert aborts on a duplicate id, the
     * exception rolls it back and the trim never runs.
     */
    @Transaction
    suspend fun insertInTransaction(item: HistoryItem){
        insert(item)
        trimHistory()
    }


    /**
     * Returns null when no row matches. If several rows share this number and type, only the first
     * row Room reads is returned.
     */
    @Query("SELECT _id from history_table WHERE hymnNumber = :number and hymnType = :type")
    suspend fun findIdByNumberAndType(number: String, type: String): Int?

    @Query("DELETE FROM history_table where hymnNumber = :number and hymnType = :type")
    suspend fun deleteByNumberAndType(number: String, type: String)

    /**
     * The delete matches on the item's own hymnNumber and its hymnType converted to a string.
     * Removing that earlier row first means a repeated hymn shows up once, at the top, under a new
     * id when the item's id is 0, rather than twice. All three steps share one transaction, so a
     * failed insert restores the deleted row.
     */
    @Transaction
    suspend fun deleteInsertTransact(number: String, type: String, item: HistoryItem) {
        deleteByNumberAndType(item.hymnNumber, item.hymnType.toString())
        insert(item)
        trimHistory()
    }

    /** The shared helpers under the name some callers use; each hands on to app.history.ConnectionUtils. */
    object ConnectionUtils {
        @JvmStatic fun showMessage(activity: Activity, msg: String) = app.history.ConnectionUtils.showMessage(activity, msg)
        @JvmStatic fun showSuccessMessage(activity: Activity, msg: String) = app.history.ConnectionUtils.showSuccessMessage(activity, msg)
        @JvmStatic fun isOnline(context: Context?) = app.history.ConnectionUtils.isOnline(context)
        @JvmStatic @JvmOverloads fun flash(view: View, duration: Long = 200L) = app.history.ConnectionUtils.flash(view, duration)
        @JvmStatic @JvmName("flash\$default") fun flashBridge(view: View, duration: Long, mask: Int) = app.history.ConnectionUtils.flashBridge(view, duration, mask)
        @JvmStatic fun formatTime(durationMs: Int) = app.history.ConnectionUtils.formatTime(durationMs)
        @JvmStatic fun bindAdsModel(textView: TextView, adsModel: AdsModel?) = app.history.ConnectionUtils.bindAdsModel(textView, adsModel)
        @JvmStatic fun setVisibilityDelayed(view: View, visibility: Int, delayMs: Long) = app.history.ConnectionUtils.setVisibilityDelayed(view, visibility, delayMs)
    }

    companion object {
        /**
         * Millisecond lengths of a minute, an hour and a day. formatTimeAgo uses them both as
         * range bounds and as divisors.
         */
        private const val MINUTE_MILLIS = 60_000L
        private const val HOUR_MILLIS = 3_600_000L
        private const val DAY_MILLIS = 86_400_000L

        /**
         * Calendar.getInstance() starts at the current instant, so the returned Date holds the
         * same time as Date(). formatTimeAgo reads "now" through this method.
         */
        fun currentDate(): Date{
            val currentDate = Calendar.getInstance()
            return currentDate.time
        }

        /**
         * hh is SimpleDateFormat's 12-hour field and the pattern has no AM/PM marker, so 14:05:09
         * prints as 02:05:09. Digits follow the device's default locale.
         */
        fun currentDateTime(): String {
            val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault())
            return sdf.format(Date())
        }

        /**
         * Displays a success message in a toast-like dialog at the top of the screen
         */
        fun Activity.successToast(text: String){
            // Each call creates a new dialog. The transparent background lets the custom layout
            // draw its own shape, TOP gravity places it at the top of the screen, and clearing
            // FLAG_DIM_BEHIND leaves the activity underneath undimmed. Nothing here closes it on a
            // timer.
            val dialog = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setGravity(Gravity.TOP)
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            // Inflated with a null parent because the dialog supplies its own container. The
            // message goes into the layout's successText view.
            val view = layoutInflater.inflate(R.layout.custom_success_dialog, null)
            val title = view.findViewById<TextView>(R.id.successText)
            title.text = text
            dialog.setView(view)
            if (!dialog.isShowing)
                dialog.show()
        }

        /**
         * Displays an error message in a toast-like dialog at the top of the screen
         */
        fun Activity.errorToast(text: String){
            // Same window setup as successToast; only the layout and the id of its text view
            // differ.
            val dialog = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setGravity(Gravity.TOP)
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            val view = layoutInflater.inflate(R.layout.custom_error_dialog, null)
            val title = view.findViewById<TextView>(R.id.errorText)
            title.text = text
            dialog.setView(view)
            if (!dialog.isShowing)
                dialog.show()
        }

        /**
         * Displays an information message in a toast-like dialog at the top of the screen
         */
        fun Activity.infoToast(text: String){
            // Same window setup as successToast, using the information layout and its
            // informationText view.
            val dialog = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setGravity(Gravity.TOP)
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            val view = layoutInflater.inflate(R.layout.custom_info_dialog, null)
            val title = view.findViewById<TextView>(R.id.informationText)
            title.text = text
            dialog.setView(view)
            if (!dialog.isShowing)
                dialog.show()
        }


        /**
         * Formats timestamp into Hours ago Eg: 6 hours ago OR yesterdays
         */
        fun formatTimeAgo(date: Date): String{
            // Values below 10^12 are read as seconds and scaled to milliseconds. For example,
            // 1_700_000_000 becomes 1_700_000_000_000, while a value already in milliseconds
            // passes through unchanged.
            val timeStampMilis = if (date.time < 1_000_000_000_000L) { date.time * 1000 } else { date.time }
            val nowInMilis = currentDate().time
            // Timestamps later than now, and zero or negative ones, all return "in the future".
            if (timeStampMilis > nowInMilis || timeStampMilis <= 0 ){
                return "in the future"
            }

            val diff = nowInMilis - timeStampMilis
            // Branches are tested top down, so each bound also excludes the earlier ranges. A diff
            // of 5_400_000 (90 minutes) misses the minute branches and gives "1 hour ago", and
            // 150_000 gives "2 mins ago". A diff of 100 hours gives 360_000_000 / 86_400_000 = "4
            // days ago" through integer division.
            return when {
                diff < MINUTE_MILLIS -> "Just now"
                diff < 2 * MINUTE_MILLIS -> "1 mins ago"
                diff < 60 * MINUTE_MILLIS -> (diff / MINUTE_MILLIS).toString() + " mins ago"
                diff < 2 * HOUR_MILLIS -> "1 hour ago"
                diff < 24 * HOUR_MILLIS -> (diff / HOUR_MILLIS).toString() + " hours ago"
                diff < 48 * HOUR_MILLIS -> "yesterday"
                else -> (diff / DAY_MILLIS).toString() + " days ago"
            }
        }

        /**
         * Formats time into hours, minutes and seconds
         */
        fun formatDuration(durationMs: Int): String {
            // Widened to Long before the arithmetic. For example, 3_725_000 ms gives hours 1,
            // minutes 2 and seconds 5, printed as "1:2:05". 65_000 gives "1:05", because the hour
            // part is left out when it is zero, and only the seconds get a leading zero.
            val duration = durationMs.toLong()
            val hours = duration / 3_600_000
            val minutes = (duration % 3_600_000) / 60_000
            val seconds = (duration % 60_000) / 1_000
            val hoursText = if (hours > 0) "$hours:" else ""
            val secondsText = if (seconds < 10) "0$seconds" else "$seconds"
            return "$hoursText$minutes:$secondsText"
        }

        /**
         * Converts html to plain text
         */
        fun convertHtmlToText(text: String): String{
            // Plain string replacements, applied in this order: bold, italic and underline tags
            // are dropped, "<br >" and "<br>" become one newline, and the exact pair "<br/><br/>"
            // becomes two. Any other tag or entity, or a lone "<br/>", stays in the text. For
            // example, "<b>Hi</b><br>there" becomes "Hi", a newline, then "there".
            val plainText = text
                .replace("<b>", "")
                .replace("<br >","\n")
                .replace("<br>","\n")
                .replace("</b>", "")
                .replace("<i>", "")
                .replace("</i>", "")
                .replace("<u>", "")
                .replace("</u>", "")
                .replace("<br/><br/>", "\n\n")
            return plainText
        }

        /**
         * Shows an Exit Dialog
         */
        fun Activity.exitDialog() {
            val dialog  = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The enter and exit animations come from the ScaleDialogAnimation style, not the
            // DialogAnimation style the message dialogs use.
            dialog.window?.attributes?.windowAnimations = R.style.ScaleDialogAnimation

            val rootView = layoutInflater.inflate(R.layout.dialog_exit, null)
            val exitBtn = rootView.findViewById<MaterialButton>(R.id.exitBtn)
            val minimizeBtn = rootView.findViewById<MaterialButton>(R.id.minimizeBtn)
            // finish() ends only this activity, then the dialog is dismissed. The minimize button
            // only dismisses the dialog and leaves the activity running.
            exitBtn.setOnClickListener {
                finish()//close the app
                dialog.dismiss()
            }
            minimizeBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setView(rootView)
            dialog.show()
        }


        /**
         * Share a link using Whatsapp to share inner text
         */
        fun Activity.verseWhatsappShare(body: String) {
            // The stripped text goes into an ACTION_SEND intent pinned to the com.whatsapp
            // package, so only that app can receive it.
            val messageToShare = convertHtmlToText(body)
            val whatsappIntent = Intent()
            whatsappIntent.action = Intent.ACTION_SEND
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, messageToShare)
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")

            try {
                startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=${Uri.encode(body)}")))
                } catch (e: Exception) {
                    Toast.makeText(this, "Error: It seems you don't have whatsApp on your device", Toast.LENGTH_SHORT).show()
                }

            }
            // Logged as SELECT_CONTENT, with the item name and the content type both set to the
            // same label. The analytics instance is taken from applicationContext.
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "verse_WhatsAppShare")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "verse_WhatsAppShare")
            val analytics = applicationContext?.let {
                FirebaseAnalytics.getInstance(it)
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }

        /**
         * Share a link on twitter
         */
        fun Activity.verseTwitterShare(link: String, body: String) {
            val messageToShare = convertHtmlToText(body)
            // The link and the stripped text are URI-encoded into the query of the tweet intent
            // URL. ACTION_VIEW lets any browser or app registered for that URL open it.
            val tweetUrl = "http://www.twitter.com/intent/tweet?url=${Uri.encode(link)}&text=\n\t ${Uri.encode(messageToShare)}"
            val uri = Uri.parse(tweetUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "verse_TwitterShare")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "verse_TwitterShare")
            val analytics = applicationContext?.let {
                FirebaseAnalytics.getInstance(it)
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }

        /**
         * Shares a verse/post on Facebook
         */
        fun Activity.verseFbShare(link: String, body: String){
            // The link becomes the content URL and the stripped body the quote, and the ref string
            // tags the share. ShareDialog is bound to this activity and shown at once.
            val fbContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .setRef("verse_fb_mhb")
                .setQuote(convertHtmlToText(body))
                .build()

            val dialog =
                ShareDialog(this)
            dialog.show(fbContent)

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "verse_fbShare")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "verse_fbShare")
            val analytics = applicationContext?.let {
                FirebaseAnalytics.getInstance(it)
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }

        /**
         * Share all verse details as a raw text on Androids supported share options eg: bluetooth, sms, Email etc
         */
        fun Activity.verseAllShare(title: String, body: String) {
            // Unlike the other share helpers, this one logs its analytics event before starting
            // the activity. The chooser lets the user pick any app that accepts text/plain, with
            // title sent as the subject.
            val messageToShare = convertHtmlToText(body)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            shareIntent.putExtra(Intent.EXTRA_TEXT, messageToShare)

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "verse_allShare")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "verse_allShare")
            val analytics = applicationContext?.let {
                FirebaseAnalytics.getInstance(it)
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

            startActivity(Intent.createChooser(shareIntent, "Share link"))
        }

        /**
         * Shows an update dialog to advice the user that we have a new update
         */
        fun Activity.updateDialog(acceptText: String, cancelText: String, updateText: String, storeLink: String?) {
            val dialog  = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val rootView = layoutInflater.inflate(R.layout.update_dialog, null)

            //Initializing the views
            val updateTextView = rootView.findViewById(R.id.updateText) as TextView
            updateTextView.text = updateText

            val cancelButton  = rootView.findViewById(R.id.websiteBtn) as MaterialButton
            cancelButton.text = cancelText

            val accept = rootView.findViewById(R.id.playstoreBtn) as MaterialButton
            accept.text = acceptText

            // An empty cancelText makes the website button INVISIBLE, which hides it but keeps its
            // space in the layout.
            if (cancelText == ""){
                rootView.findViewById<MaterialButton>(R.id.websiteBtn).visibility = View.INVISIBLE
            }

            // These are the same views as accept and cancelButton above, looked up again by id.
            val btnUpdate = rootView.findViewById(R.id.playstoreBtn) as MaterialButton
            val btnWebsite = rootView.findViewById(R.id.websiteBtn) as MaterialButton
            val btnClose = rootView.findViewById(R.id.closeDialog) as ImageView

            // Dismissal is handed to openGooglePlay as a callback, so the dialog closes only when
            // that method invokes it.
            btnUpdate.setOnClickListener{
                openGooglePlay(acceptText){
                    dialog.dismiss()
                }
            }
            // With a null storeLink the click does nothing and the dialog stays open. Otherwise
            // the link is opened and the dialog dismissed.
            btnWebsite.setOnClickListener{
                storeLink?.let {
                    openUrl("$storeLink")
                    dialog.dismiss()
                }
            }
            btnClose.setOnClickListener{
                dialog.dismiss()
            }
            rootView.let {
                //setting the view of the builder to our custom view that we already inflated
                dialog.setView(it)
            }
            //showing the alert dialog
            dialog.show()
        }

        /**
         * Adds an animation to button on press
         */
        fun View.buttonClickAnim(animationDuration: Long = 100L) {

            // The six-float ScaleAnimation constructor treats the pivot as absolute pixels. The
            // view therefore shrinks to 80% toward the point 50px right of and 50px below its
            // top-left corner, not toward its centre. No fillAfter is set, so the view returns to
            // full size when the animation ends.
            val anim = ScaleAnimation(
                1f, 0.8f, // Start and end values for the X axis scaling
                1.0f, 0.8f, // Start and end values for the Y axis scaling
                50f, // Pivot point of X scaling
                50f,
                // Pivot point of Y scaling
            )

            anim.duration = animationDuration
            startAnimation(anim)
        }

        /**
         * Fade in animation to show a View
         */
        fun View.fadeInVisibility(visibility: Int, duration: Long = 800) {
            // beginDelayedTransition has to run before the visibility change so the transition can
            // record the before and after states. addTarget limits the transition to this view.
            // The view's parent must be a ViewGroup, or the cast throws.
            val fadeOut: Transition = AutoTransition()
            fadeOut.setDuration(duration)
            fadeOut.addTarget(this)
            TransitionManager.beginDelayedTransition(parent as ViewGroup, fadeOut)
            this.visibility = visibility
        }

        /**
         * Slide in animation from the bottom to show a View
         */
        fun View.slideInVisibility(visibility: Int, duration: Long = 500) {
            // Same sequence as fadeInVisibility, but Slide(BOTTOM) moves the view in or out
            // through the bottom edge of its parent.
            val slideInFromBottom: Transition = Slide(Gravity.BOTTOM)
            slideInFromBottom.setDuration(duration)
            slideInFromBottom.addTarget(this)
            TransitionManager.beginDelayedTransition(parent as ViewGroup, slideInFromBottom)
            this.visibility = visibility
        }

        /**
         * Slide in animation from the end side to show a View
         */
        fun View.slideInRight(visibility: Int, duration: Long = 500) {
            // Gravity.END resolves to the right edge in left-to-right layouts and to the left edge
            // in right-to-left ones.
            val slideInFromRight: Transition = Slide(Gravity.END)
            slideInFromRight.setDuration(duration)
            slideInFromRight.addTarget(this)
            TransitionManager.beginDelayedTransition(parent as ViewGroup, slideInFromRight)
            this.visibility = visibility
        }


        /**
         * Shows the custom ad text when the ad is enabled
         */
        fun TextView.customAds(adsModel: AdsModel?) {
            // A null model leaves the view untouched. Only an onOff of exactly "1" shows the text,
            // and any other value hides the view with GONE. LinkMovementMethod makes links in the
            // HTML clickable, and the size is applied in sp through the textSize setter.
            if (adsModel != null) {
                var visibility = View.GONE

                if (adsModel.onOff == "1"){
                    text = parseHtml(adsModel.text)
                    movementMethod = LinkMovementMethod.getInstance()
                    textSize = adsModel.size.toFloat()
                    visibility = View.VISIBLE
                }

                this.visibility = visibility
            }
        }

        /**
         * API 24 and above pass FROM_HTML_MODE_LEGACY, which keeps the same spacing between block
         * elements as the one-argument form used on older versions.
         */
        fun parseHtml(input: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(input)
            }
        }

        /**
         * A null title shows the loading string as a placeholder until data arrives. biblePassage
         * below does the same for passages.
         */
        fun TextView.postTitle(title: String?) {
            text = title ?: context.getString(R.string.loading)
        }

        fun TextView.biblePassage(passage: String?) {
            text = passage ?: context.getString(R.string.loading)
        }

        /**
         * null shows the loading string. An empty date hides the view with GONE and returns
         * without touching the text. Any other value is set as plain text, not parsed as HTML.
         */
        fun TextView.postDate(date: String?) {
            if (date != null){
                if (date == "" || date.isEmpty()) {
                    visibility = View.GONE
                    return
                }
                text = date
            }
            else{
                text = context.getString(R.string.loading)
            }
        }

        /**
         * A non-null body is rendered as HTML through parseHtml, and null shows the loading
         * string.
         */
        fun TextView.postBody(body: String?) {
            if (body != null){
                text = parseHtml(body)
            }
            else{
                text = context.getString(R.string.loading)
            }
        }

        /**
         * A null source leaves the view as it is. An empty source hides it, and anything else is
         * rendered as HTML.
         */
        fun TextView.postSource(source: String?) {
            if (source != null){
                if (source == "" && source.isEmpty()) {
                    visibility = View.GONE
                } else {
                    text = parseHtml(source)
                }
            }
        }


        /**
         * Creates a Navigation Deep Link to Posts fragment by receiving activity context
         */
        fun Context.pendingIntentPost(docID: String?): PendingIntent {
            // Built from applicationContext. It targets the post details destination of nav_graph
            // and puts docId in the arguments bundle, even when docID is null. createPendingIntent
            // builds the back stack from the graph's start destination.
            return NavDeepLinkBuilder(applicationContext)
                .setGraph(R.xml.nav_graph)
                .setArguments(bundleOf("docId" to docID))
                .setDestination(R.id.fragmentPostDetails)
                .createPendingIntent()
        }


        /**
         * Creates a Navigation Deep Link to Brinetix fragment by receiving activity context
         */
        fun Context.pendingIntentActivity(): PendingIntent {
            // Same graph as pendingIntentPost, with fragmentBrinetix as the destination and no
            // arguments.
            return NavDeepLinkBuilder(applicationContext)
                .setGraph(R.xml.nav_graph)
                .setDestination(R.id.fragmentBrinetix)
                .createPendingIntent()
        }

        /**
         * Converts a Hymn Entity to a Favorite that is visible on the screen.
         */
        fun toDisplayModel(data: HymnEntry): HymnFavorite? {
            // Returns null when the type, title or sub-lyrics is missing. HymnEntry's fields hold
            // other columns than their names say: lyrics holds hymnType, author hymnTitle and
            // category subLyrics.
            val title = data.lyrics
            val author = data.author
            val verses = data.category
            val favoriteId = data.hymnNumber
            // If any one of the three is null, the result is null. Otherwise hymnNumber is passed
            // as a string, with 0 as the first argument.
            return if (title == null || author == null || verses == null) {
                null
            } else {
                HymnFavorite(
                    0,
                    favoriteId.toString(),
                    title,
                    author,
                    verses, ""
                )
            }
        }

        /**
         * Show a notification to the user
         */
        fun Context.popNotification(title: String?, content: String?, CHANNEL_ID: String?,
                                    pendingIntent: PendingIntent){
            // The notification manager, the resources for the large-icon bitmap and the builder
            // all use applicationContext, not the calling context.
            val notificationManager = ContextCompat.getSystemService(
                applicationContext, NotificationManager::class.java
            ) as NotificationManager
            val notificationContext = applicationContext
            val bitmap = BitmapFactory.decodeResource(notificationContext.resources, R.drawable.ic_notif_logo)

            val notification = NotificationCompat.Builder(notificationContext, CHANNEL_ID.toString())
                .setSmallIcon(R.drawable.ic_notif_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setLargeIcon(bitmap)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()

            // Every call uses id 0, so a notification posted here replaces any earlier one from
            // this method still showing. setAutoCancel removes it when tapped. PRIORITY_HIGH only
            // matters on versions before 8.0; from 8.0 on, importance comes from the channel.
            notificationManager.notify(0, notification)
        }

        fun isNetworkAvailable(context: Context?): Boolean {
            // On API 23 and above, the active network's capabilities decide the result: true only
            // for Wi-Fi, cellular, Ethernet or Bluetooth transport, and false when there is no
            // active network or no capabilities. Older versions use NetworkInfo.isConnected, with
            // null read as false. Either way the result reflects a connected transport, not
            // whether the internet is reachable.
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nw = connectivityManager.activeNetwork ?: return false
                val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
                return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            }
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo?.isConnected ?: false
        }

        fun ImageView.postImage(imgUrl: String?) {
            if (imgUrl != null){
                // A null URL leaves the current image as it is. Otherwise Glide loads the image
                // with applicationContext, so the request is not tied to an activity or fragment
                // lifecycle. It center-crops the image into this view and shows ic_emptyimg until
                // loading finishes.
                Glide.with(context.applicationContext).load(imgUrl).centerCrop().placeholder(R.drawable.ic_emptyimg).into(this)
            }
        }

    }
}
