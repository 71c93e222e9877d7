/*
 * Builds a verse-of-the-day dialog and shows it at the top centre of the screen without dimming
 * what lies behind it. The dialog and its window are set up first. A coroutine in the caller's
 * scope then collects the verse flow, and for each emitted verse it rebinds the model and rewires
 * the three buttons. The view is attached and the dialog shown straight away, so the verse text
 * fills in when the flow first emits.
 */
package app.history

// Companion member of HistoryDao.kt that waits for a type not in the build yet (DialogVodBinding: no
// binding class has its `vod` variable and votd* views); it goes back verbatim when that lands.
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
 * Being a private object, its member extension vodDialog can be called only from within this file,
 * with the object in scope.
 */
private object HistoryDaoWaiting {
        /**
         * Shows the verse of the day dialog
         */
        fun Activity.vodDialog(lifecycleCoroutineScope: CoroutineScope, verseOfThDayModel: Flow<VerseOfThDayModel>) {
            // create() builds the dialog without showing it, so its window and content can still
            // be changed before show() at the end.
            val dialog  = AlertDialog.Builder(this).create()
            val layoutInflater = LayoutInflater.from(this)
            val dialogBinding = DialogVodBinding.inflate(layoutInflater)

            // The window exists once create() has run. A transparent background lets the inflated
            // layout draw its own shape, clearing FLAG_DIM_BEHIND leaves the screen behind
            // undimmed, and windowAnimations sets the enter and exit animation style.
            dialog.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.attributes?.windowAnimations = R.style.ScaleDialogAnimation
            }
            // The collection runs until lifecycleCoroutineScope is cancelled. Each new verse
            // replaces the click listeners rather than adding to them, so a button click acts only
            // on the latest verse.
            lifecycleCoroutineScope.launch {
                verseOfThDayModel.collect { vod ->
                    dialogBinding.vod = vod
                    // A verse with no docId has the full-article and share buttons set to GONE.
                    if (vod.docId == null){
                        dialogBinding.votdFullArticle.visibility = View.GONE
                        dialogBinding.votdShare.visibility = View.GONE
                    }
                    // The full-article button only dismisses the dialog here.
                    dialogBinding.votdFullArticle.setOnClickListener {
                        dialog.dismiss()
                    }
                    //Share verse of the day
                    dialogBinding.votdShare.setOnClickListener {
                        // For a verse "V" by author "A", the shared text is "Verse of the day:
                        // \n\t V by A", with the app name as the title.
                        verseAllShare(getString(R.string.appName), "Verse of the day: \n\t ${vod.verse} by ${vod.author}")
                        dialog.dismiss()
                    }
                    // The thanks button only closes the dialog.
                    dialogBinding.votdThanks.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }

            // setView has to come before show(), because AlertDialog installs its content view
            // when it is first shown.
            dialog.let {
                //setting the view of the builder to our custom view that we already inflated
                it.setView(dialogBinding.root)
            }
            //showing the alert dialog
            dialog.show()
        }

}
