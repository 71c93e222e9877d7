package app.history

// Companion members of HistoryDao.kt that wait for types not in the build yet (Firebase Analytics,
// Facebook share, HymnEntry / HymnFavorite, DialogVodBinding); they go back verbatim when those land.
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

private object HistoryDaoWaiting {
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

}
