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
 * Data access object for history items.
 */
@Dao
interface HistoryDao {

    /**
     * Rows with a null number sort last. "number + 0" makes SQLite compare by numeric value, so
     * "2" comes before "10", and text with no leading digits counts as 0. Equal numeric values
     * fall back to text order and then to id, giving for example "2", "2a", "10".
     */
    @Transaction
    @Query("SELECT * FROM history_items ORDER BY number IS NULL, number + 0, number, id")
    fun observeItems(): Flow<List<HistoryItem>>

    /**
     * On a key or unique-constraint conflict the new row is dropped and the stored row is kept,
     * with no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: HistoryItem)

    /**
     * Keeps only the 150 rows with the smallest id and deletes every other row, whatever their
     * number or type.
     */
    @Query("DELETE FROM history_items WHERE id NOT IN (SELECT id FROM history_items ORDER BY id LIMIT 150)")
    suspend fun trimHistory()

    /**
     * Insert and trim run in one transaction, so a collector of observeItems never sees the table
     * above its limit.
     */
    @Transaction
    suspend fun saveItem(item: HistoryItem){
        insert(item)
        trimHistory()
    }


    /**
     * Returns null when no row matches. With several matches, Room returns the first row the query
     * yields.
     */
    @Query("SELECT id FROM history_items WHERE number = :number AND type = :type")
    suspend fun findIdByNumberAndType(number: String, type: String): Int?

    @Query("DELETE FROM history_items WHERE number = :number AND type = :type")
    suspend fun deleteByNumberAndType(number: String, type: String)

    /**
     * Deletes by the item's own number and type, then inserts and trims, all in one transaction.
     * Because the delete comes first, a conflict with an earlier row of the same number and type
     * cannot make the IGNORE insert drop the item.
     */
    @Transaction
    suspend fun replaceInTransaction(number: String, type: String, item: HistoryItem) {
        deleteByNumberAndType(item.number, item.type.toString())
        insert(item)
        trimHistory()
    }

    companion object {
        private const val MINUTE_MILLIS = 60_000L
        private const val HOUR_MILLIS = 3_600_000L
        private const val DAY_MILLIS = 86_400_000L

        /**
         * Loosens this thread's StrictMode policy to allow disk reads and writes only while
         * callable runs. A null result means either that the callable returned null or that it
         * threw.
         */
        @Suppress("unused")
        @Deprecated("")
        fun <T> runWithLaxStrictMode(
            context: Context, callable: Callable<T>
        ): T? {
            return try {
                // Captured before the change so that the finally block restores exactly the
                // earlier policy, even when callable throws.
                val oldStrictMode = StrictMode.getThreadPolicy()
                try {
                    val strictModeBuilder = StrictMode.ThreadPolicy.Builder(oldStrictMode)
                    StrictMode.setThreadPolicy(strictModeBuilder.permitDiskReads().permitDiskWrites().build())
                    callable.call()
                } finally {
                    StrictMode.setThreadPolicy(oldStrictMode)
                }
            } catch (e: Throwable) {
                // Any Throwable is logged and handed to vh.g instead of propagating.
                l_2.n3("Unexpected exception.", e)
                // vh.g is assigned at most once, under the lock on vh.f_3. The checks on u4.e and
                // e3.y4 choose which of the two objects is stored.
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
                // Called after the lock is released, on whichever object the block above stored.
                vh.g.a(e, "StrictModeUtil.runWithLaxStrictMode")
                null
            }
        }

        /**
         * Requests an update of the ad debug logging when developer settings are enabled
         */
        fun updateEnablement(context: Context) {
            var debugSettingsEnabled = false
            // Settings.Global exists from API 17. A failed read leaves the setting treated as off.
            if (Build.VERSION.SDK_INT >= 17 && l4.a.d().booleanValue()) {
                try {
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
            // Read under the lock on cn.b. When cn.c is already true, nothing more is done.
            val alreadyUpdated = synchronized(cn.b) { cn.c }
            if (!alreadyUpdated) {
                val update = t0(context).b()
                l_2.q3("Updating ad debug logging enablement.")
                l_2.D0(update, "AdDebugLogUpdater.updateEnablement")
            }
        }

        fun currentDate(): Date{
            val currentDate = Calendar.getInstance()
            return currentDate.time
        }

        fun currentDateTime(): String {
            val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault())
            return sdf.format(Date())
        }

        /**
         * Displays a success message in a toast-like dialog at the top of the screen
         */
        fun Activity.successToast(text: String){
            // A transparent background, top gravity and no dimming give the dialog its look.
            // Nothing here dismisses it, so it stays until the user cancels it.
            val dialog = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setGravity(Gravity.TOP)
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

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
            // Values below 1_000_000_000_000 are taken as seconds and scaled to milliseconds, so
            // 1_700_000_000 becomes 1_700_000_000_000.
            val timeStampMilis = if (date.time < 1_000_000_000_000L) { date.time * 1000 } else { date.time }
            val nowInMilis = currentDate().time
            // Zero, negative and future timestamps all give "in the future".
            if (timeStampMilis > nowInMilis || timeStampMilis <= 0 ){
                return "in the future"
            }

            val diff = nowInMilis - timeStampMilis
            // Buckets use integer division. 90_000 ms gives "1 mins ago" and 150_000 gives "2 mins
            // ago". 90 minutes gives "1 hour ago", 30 hours gives "yesterday" and 50 hours gives
            // "2 days ago".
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
            // Widened to Long before the arithmetic. Only seconds are zero-padded, and hours
            // appear only when at least one: 3_725_000 gives "1:2:05" and 65_000 gives "1:05".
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
            // Only these exact spellings are handled. "<br/>" on its own, upper-case tags and tags
            // with attributes stay in the text. "<br>" is replaced before "<br/><br/>", which is
            // unaffected because the spellings differ.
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
            dialog.window?.attributes?.windowAnimations = R.style.ScaleDialogAnimation

            val rootView = layoutInflater.inflate(R.layout.dialog_exit, null)
            val exitBtn = rootView.findViewById<MaterialButton>(R.id.exitBtn)
            val minimizeBtn = rootView.findViewById<MaterialButton>(R.id.minimizeBtn)
            exitBtn.setOnClickListener {
                // finish ends only this activity; the dialog is dismissed right after.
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
            val messageToShare = convertHtmlToText(body)
            val whatsappIntent = Intent()
            whatsappIntent.action = Intent.ACTION_SEND
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, messageToShare)
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")

            // Targets WhatsApp directly first. If no activity handles that, it falls back to the
            // whatsapp: URI with the original body, and only then shows the toast.
            try {
                startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=${Uri.encode(body)}")))
                } catch (e: Exception) {
                    Toast.makeText(this, "Error: It seems you don't have whatsApp on your device", Toast.LENGTH_SHORT).show()
                }

            }
            // The event is logged whether or not a share screen opened.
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
            val messageToShare = convertHtmlToText(body)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            shareIntent.putExtra(Intent.EXTRA_TEXT, messageToShare)

            // Logged before the chooser opens, so a cancelled share is still counted.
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

            // An empty cancelText makes the website button INVISIBLE, so it still takes up its
            // space in the layout.
            if (cancelText == ""){
                rootView.findViewById<MaterialButton>(R.id.websiteBtn).visibility = View.INVISIBLE
            }

            val btnUpdate = rootView.findViewById(R.id.playstoreBtn) as MaterialButton
            val btnWebsite = rootView.findViewById(R.id.websiteBtn) as MaterialButton
            val btnClose = rootView.findViewById(R.id.closeDialog) as ImageView

            btnUpdate.setOnClickListener{
                // The dialog is dismissed only through the callback given to openGooglePlay.
                openGooglePlay(acceptText){
                    dialog.dismiss()
                }
            }
            btnWebsite.setOnClickListener{
                // With a null storeLink the click does nothing and the dialog stays open.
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

            // The pivot values are absolute pixels from the view's left and top edges, not
            // fractions of its size. No fill-after is set, so the view returns to full size when
            // the animation ends.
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
         * Shows the verse of the day dialog
         */
        fun Activity.vodDialog(lifecycleCoroutineScope: CoroutineScope, verseOfThDayModel: Flow<VerseOfThDayModel>) {
            // The dialog is shown at once, before the flow emits, and its content fills in as
            // values arrive.
            val dialog  = AlertDialog.Builder(this).create()
            val layoutInflater = LayoutInflater.from(this)
            val dialogBinding = DialogVodBinding.inflate(layoutInflater)

            dialog.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.attributes?.windowAnimations = R.style.ScaleDialogAnimation
            }
            // Collection runs until lifecycleCoroutineScope is cancelled; dismissing the dialog
            // does not stop it. Each emission rebinds the listeners, so share uses the latest
            // verse.
            lifecycleCoroutineScope.launch {
                verseOfThDayModel.collect { vod ->
                    dialogBinding.vod = vod
                    if (vod.docId == null){
                        dialogBinding.votdFullArticle.visibility = View.GONE
                        dialogBinding.votdShare.visibility = View.GONE
                    }
                    dialogBinding.votdFullArticle.setOnClickListener {
                        dialog.dismiss()
                    }
                    //Share verse of the day
                    dialogBinding.votdShare.setOnClickListener {
                        verseAllShare(getString(R.string.appName), "Verse of the day: \n\t ${vod.verse} by ${vod.author}")
                        dialog.dismiss()
                    }
                    dialogBinding.votdThanks.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }

            dialog.let {
                //setting the view of the builder to our custom view that we already inflated
                it.setView(dialogBinding.root)
            }
            //showing the alert dialog
            dialog.show()
        }

        /**
         * Fade in animation to show a View
         */
        fun View.fadeInVisibility(visibility: Int, duration: Long = 800) {
            // The view must have a ViewGroup parent, otherwise the cast throws. The transition
            // must begin before the visibility change so that change is the one animated, and
            // addTarget limits it to this view.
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
            val slideInFromBottom: Transition = Slide(Gravity.BOTTOM)
            slideInFromBottom.setDuration(duration)
            slideInFromBottom.addTarget(this)
            // The same parent requirement and ordering apply here.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, slideInFromBottom)
            this.visibility = visibility
        }

        /**
         * Slide in animation from the end side to show a View
         */
        fun View.slideInRight(visibility: Int, duration: Long = 500) {
            val slideInFromRight: Transition = Slide(Gravity.END)
            slideInFromRight.setDuration(duration)
            slideInFromRight.addTarget(this)
            // The same parent requirement and ordering apply here.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, slideInFromRight)
            this.visibility = visibility
        }


        /**
         * A null view leaves the position at 0,0.
         */
        fun getScreenLocation(view: View?): IntArray {
            val position = IntArray(2)
            view?.getLocationOnScreen(position)
            return position
        }

        /**
         * With a null view the point is therefore the raw screen coordinates.
         */
        fun getTouchPoint(event: MotionEvent, view: View?): Point {
            val location = getScreenLocation(view)
            return Point(event.rawX.toInt() - location[0], event.rawY.toInt() - location[1])
        }

        /**
         * Shows the custom ad text when the ad is enabled
         */
        fun TextView.customAds(adsModel: AdsModel?) {
            // A null model leaves the view as it is. Otherwise the view is shown only when
            // showTitle is exactly "1" and hidden in every other case.
            if (adsModel != null) {
                var visibility = View.GONE

                if (adsModel.showTitle == "1"){
                    text = parseHtml(adsModel.body)
                    movementMethod = LinkMovementMethod.getInstance()
                    // The TextView textSize property sets the size in scaled pixels (sp).
                    textSize = adsModel.textSize.toFloat()
                    visibility = View.VISIBLE
                }

                this.visibility = visibility
            }
        }

        fun parseHtml(input: String): Spanned {
            // FROM_HTML_MODE_LEGACY keeps the parsing used before API 24, so both branches treat
            // markup alike.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(input)
            }
        }

        fun TextView.postTitle(title: String?) {
            text = title ?: context.getString(R.string.loading)
        }

        fun TextView.biblePassage(passage: String?) {
            text = passage ?: context.getString(R.string.loading)
        }

        /**
         * Null shows the loading text. An empty date hides the view and leaves its text unchanged.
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

        fun TextView.postBody(body: String?) {
            if (body != null){
                text = parseHtml(body)
            }
            else{
                text = context.getString(R.string.loading)
            }
        }

        /**
         * Null leaves the view untouched, and an empty source hides it.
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
            // Built from applicationContext. docID is passed as the "docId" argument even when it
            // is null.
            return NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.nav_graph)
                .setArguments(bundleOf("docId" to docID))
                .setDestination(R.id.fragmentPostDetails)
                .createPendingIntent()
        }


        /**
         * Creates a Navigation Deep Link to Brinetix fragment by receiving activity context
         */
        fun Context.pendingIntentActivity(): PendingIntent {
            return NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.fragmentBrinetix)
                .createPendingIntent()
        }

        /**
         * Converts a Hymn Entity to a Favorite that is visible on the screen.
         */
        fun toDisplayModel(data: HymnEntry): HymnFavorite? {
            // Returns null when title, author or verses is missing. The entry's id is kept as text
            // in refId.
            val title = data.title
            val author = data.author
            val verses = data.verses
            val favoriteId = data.id
            return if (title == null || author == null || verses == null) {
                null
            } else {
                HymnFavorite(
                    id = 0,
                    refId = favoriteId.toString(),
                    title = title,
                    author = author,
                    verses = verses, ""
                )
            }
        }

        /**
         * Show a notification to the user
         */
        fun Context.popNotification(title: String?, content: String?, CHANNEL_ID: String?,
                                    pendingIntent: PendingIntent){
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

            // Every notification uses id 0, so a new one replaces any that is still showing.
            notificationManager.notify(0, notification)
        }

        /**
         * context must not be null, because casting a null lookup result to the non-null
         * ConnectivityManager type throws.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 the active network's transports decide. Only the transport is checked,
            // not whether the network has validated internet access.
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

        /**
         * Returns false only when e3.H1 reads true, e3.I1 reads false and maxVersion is above
         * 15299999. Every other case returns true.
         */
        fun isVersionAllowed(maxVersion: Int): Boolean {
            val flags = b.d
            if (flags.c.a(e3.H1).booleanValue()) {
                if (!flags.c.a(e3.I1).booleanValue() && maxVersion > 15299999) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns false unless adConfig.I is set. When e3.D4 reads true, e3.G4 alone decides.
         * Otherwise the package must appear in the ';'-separated list from e3.E4, and an empty
         * list or a null context gives false.
         */
        fun isAllowedForPackage(context: Context?, adConfig: rg1): Boolean {
            if (!adConfig.I) {
                return false
            }
            val flags = b.d
            if (flags.c.a(e3.D4).booleanValue()) {
                return flags.c.a(e3.G4).booleanValue()
            }
            val packageNames = flags.c.a(e3.E4)
            if (packageNames.isNotEmpty() && context != null) {
                val packageName = context.packageName
                // the flag holds package names separated by ';'
                for (name in dr1.a(tq1(';')).b(packageNames)) {
                    if (name == packageName) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        /**
         * The type and flags given to the constructor are replaced on the next lines. Flags come
         * from e3.F4 as read at call time.
         */
        fun buildWindowLayoutParams(): WindowManager.LayoutParams {
            val params = WindowManager.LayoutParams(-2, -2, 0, 0, -2)
            params.flags = b.d.c.a(e3.F4).toInt()
            params.type = 2
            params.gravity = 8388659
            return params
        }

        fun logTag(name: String): String {
            return "TransportRuntime.$name"
        }

        /**
         * String.format uses the default locale.
         */
        fun logDebug(name: String, str: String, arg: Any?) {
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

        /**
         * Logs only when both l_2.E3(2) and p4.a hold.
         */
        fun logVerbose(message: String) {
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
            return l_2.E3(2) && p4.a.d().booleanValue()
        }

        fun <T> checkNotNull(reference: T?, errorMessage: String): T {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
            return reference
        }

        /**
         * Merges two strings by alternating their characters, starting with the first one
         */
        fun interleave(first: String, second: String): String {
            // first must be as long as second or exactly one longer; anything else throws. "ace"
            // and "bd" give "abcde", and "ab" and "cd" give "acbd".
            val lengthDifference = first.length - second.length
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        /**
         * A null url leaves the current image and shows no placeholder. Loading through the
         * application context ties the request to the app rather than to this view's activity.
         */
        fun ImageView.postImage(imgUrl: String?) {
            if (imgUrl != null){
                Glide.with(context.applicationContext).load(imgUrl).centerCrop().placeholder(R.drawable.ic_emptyimg).into(this)
            }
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
            // Below 1 the request is sent exactly once and no redirect is followed.
            if (maxRedirectCount < 1) {
                return sendRequest.a(request)
            }
            var remaining = maxRedirectCount
            var input: TInput? = request
            var response: TResult
            // Each pass sends once. A non-null b in the response becomes the next request, which
            // keeps b and c of the current request. The count covers sends, not redirects: with
            // maxRedirectCount 3 there are at most 3 sends, so at most 2 redirects are followed.
            // The last response is returned even if it still carries a redirect.
            do {
                response = sendRequest.a(input as TInput)
                // These casts require the request to be an l.e.b.a.i.d.a and the response an
                // l.e.b.a.i.d.b; other types throw ClassCastException on the first pass.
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

        /**
         * Always returns a non-null object; a failure only leaves keys out.
         */
        fun buildClickSignals(
            assetId: String?, context: Context, startPoint: Point,
            endPoint: Point
        ): JSONObject? {
            val result = JSONObject()
            try {
                var clickPoint: JSONObject? = null
                try {
                    val point =
                        JSONObject()
                    val gmsgConverter:zt2 = zt2.g
                    point.put("x", gmsgConverter.a.a(context, endPoint.x))
                    point.put("y", gmsgConverter.a.a(context, endPoint.y))
                    point.put("start_x", gmsgConverter.a.a(context, startPoint.x))
                    point.put("start_y", gmsgConverter.a.a(context, startPoint.y))
                    clickPoint = point
                } catch (e: JSONException) {
                    l_2.n3("Error occurred while putting signals into JSON object.", e)
                }
                // In org.json, put with a null value removes the key. So "click_point" is absent
                // when the inner block failed, and "asset_id" is absent when assetId is null.
                result.put("click_point", clickPoint)
                result.put("asset_id", assetId)
            } catch (e: Exception) {
                l_2.n3("Error occurred while grabbing click signals.", e)
            }
            return result
        }

        fun buildViewBoundsSignals(context: Context, view: View?): JSONObject {
            val result = JSONObject()
            // A null view gives an empty object.
            if (view == null) {
                return result
            }
            try {
                val screenLocation = getScreenLocation(view)
                // the visible size is limited by every enclosing view group
                val maxVisibleSize = intArrayOf(view.measuredWidth, view.measuredHeight)
                // Each ancestor ViewGroup caps the visible size at its own measured size. A
                // 400x300 view inside a 360x640 parent gives 360x300.
                var parent = view.parent
                while (parent is ViewGroup) {
                    maxVisibleSize[0] = Math.min(parent.measuredWidth, maxVisibleSize[0])
                    maxVisibleSize[1] = Math.min(parent.measuredHeight, maxVisibleSize[1])
                    parent = parent.parent
                }
                val frameObject = JSONObject()
                val gmsgConverter: zt2 = zt2.g
                frameObject.put("width", gmsgConverter.a.a(context, view.measuredWidth))
                frameObject.put("height", gmsgConverter.a.a(context, view.measuredHeight))
                frameObject.put("x", gmsgConverter.a.a(context, screenLocation[0]))
                frameObject.put("y", gmsgConverter.a.a(context, screenLocation[1]))
                frameObject.put("maximum_visible_width", gmsgConverter.a.a(context, maxVisibleSize[0]))
                frameObject.put("maximum_visible_height", gmsgConverter.a.a(context, maxVisibleSize[1]))
                frameObject.put("relative_to", "window")
                result.put("frame", frameObject)
                val visibleRect = Rect()
                val visibleBounds: JSONObject
                // A view with no visible part gets zero size at its screen location instead of a
                // rect.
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
            // Runs even when the bounds block above failed. The parent's public
            // getTemplateTypeName is called by reflection. A missing method or failed call gives
            // "", which maps to 0; "small_template" maps to 1 and "medium_template" to 2.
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
                // e3.C4 picks the test. One branch looks for a ScrollView ancestor; the other
                // looks for an AdapterView ancestor that reports a position for the view, where -1
                // means it does not.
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
            // After a swallowed exception the result may have no "contained_in_scroll_view" key.
            return result
        }

        fun buildLockScreenSignals(context: Context?, view: View?): JSONObject {
            val result = JSONObject()
            if (view == null) {
                return result
            }
            try {
                // Without a context, "is_keyguard_locked" stays false.
                result.put("can_show_on_lock_screen", g1.F(view))
                var isKeyguardLocked = false
                if (context != null) {
                    // "keyguard" is the name behind Context.KEYGUARD_SERVICE. A service of any
                    // other type is treated as absent.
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
            if (assetViews == null || nativeAdView == null) {
                return result
            }
            val nativeAdViewBounds = getScreenLocation(nativeAdView)
            // Assets whose view has been garbage-collected are skipped. Positions are relative to
            // the native ad view's top-left corner: an asset at screen x 300 in an ad view at x
            // 100 gets x 200 before conversion.
            for ((key, value) in assetViews) {
                val view = value.get()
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
                    if (view is TextView) {
                        assetViewObject.put("text_color", view.currentTextColor)
                        // textSize is in pixels.
                        assetViewObject.put("font_size", view.textSize.toDouble())
                        assetViewObject.put("text", view.text)
                    }
                    // An asset counts as clickable only when it is listed in clickAssetViews and
                    // the view itself is clickable.
                    val clickable =
                        clickAssetViews != null && clickAssetViews.containsKey(key) && view.isClickable
                    assetViewObject.put("is_clickable", clickable)
                    result.put(key, assetViewObject)
                } catch (e: JSONException) {
                    // A JSONException drops only this asset, and the loop continues with the rest.
                    l_2.t3("Unable to get asset views information")
                }
            }
            return result
        }

        @Throws(JSONException::class)
        fun buildRectSignals(context: Context, rect: Rect): JSONObject {
            val gmsgConverter: zt2 = zt2.g
            // Width and height come from the rect edges, so Rect(10, 20, 110, 70) gives 100 by 50
            // before conversion.
            return JSONObject().put("width", gmsgConverter.a.a(context, rect.right - rect.left))
                .put("height", gmsgConverter.a.a(context, rect.bottom - rect.top))
                .put("x", gmsgConverter.a.a(context, rect.left))
                .put("y", gmsgConverter.a.a(context, rect.top))
                .put("relative_to", "self")
        }
    }
}
