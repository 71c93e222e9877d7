/*
 * Handles every click on the hymn display screen, with action choosing one of four behaviours:
 * share the lyrics through a chooser, share through WhatsApp, collapse the options bottom sheet,
 * or slide the clicked view away and leave the screen. Each branch casts target to
 * FragmentHymnDisplay, so any other target throws ClassCastException on the first click. Both
 * share branches read the fragment's binding and view models and then log a Firebase
 * SELECT_CONTENT event. An action outside 0 to 3 matches no branch and does nothing.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.hymnbook.core.extensions.activity.showMessage
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Click listener for the hymn display screen; action selects which click is handled
class HymnDisplayClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // Share the hymn lyrics through a chooser
                (target as FragmentHymnDisplay).apply {
                    // launch returns at once, so the share below starts without waiting for the
                    // 200 ms flash; if the fragment's lifecycle ends during the delay, the
                    // coroutine is cancelled and the alpha stays at 0.5.
                    lifecycleScope.launch {
                        // briefly flash the clicked view as feedback
                        v.alpha = 0.5f
                        delay(200)
                        v.alpha = 1f
                    }

                    // The heading comes from the title TextView as displayed, while the hymn
                    // number comes from the view model's hymn.
                    val hymnTitle = binding.hymnTitleTv.text.toString()
                    val hymn = getDetailViewModel().currentHymn.value
                    val footer = getShareViewModel().stringData.value

                    // If no hymn is loaded or the fragment has no activity, nothing is shared and
                    // no analytics event is logged.
                    hymn?.let { hymnData ->
                        activity?.let { currentActivity ->
                            val shareText = ("\n        " +
                                    "$hymnTitle-${hymnData.hymnNumber}".replace(" ", "-") +
                                    "\n        \n        " + hymnData.title +
                                    "\n        \n        " + footer + "\n        ").trimIndent()
                            // In the share text, only the heading has its spaces replaced: title
                            // "Amazing Grace" and number 5 give "Amazing-Grace-5". trimIndent then
                            // removes the common eight-space indent and the blank first and last
                            // lines, leaving heading, hymn title and footer separated by empty
                            // lines.
                            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                putExtra(Intent.EXTRA_SUBJECT, currentActivity.getString(R.string.about_title))
                                putExtra(Intent.EXTRA_TEXT, shareText)
                            }
                            // The event below is logged once the chooser starts, whether or not
                            // the user then picks an app.
                            currentActivity.startActivity(Intent.createChooser(sendIntent, "Share Hymn Lyrics"))

                            val applicationContext: Context? = currentActivity.applicationContext
                            val bundle = Bundle().apply {
                                putString(FirebaseAnalytics.Param.ITEM_NAME, "share_mhb")
                                putString(
                                    FirebaseAnalytics.Param.CONTENT_TYPE,
                                    "hymnLyrics_share_mhb"
                                )
                            }
                            if (applicationContext != null) {
                                FirebaseAnalytics.getInstance(applicationContext).logEvent(
                                    FirebaseAnalytics.Event.SELECT_CONTENT,
                                    bundle
                                )
                            }
                        }
                    }
                }
            }
            1 -> { // Share the hymn through WhatsApp
                (target as FragmentHymnDisplay).apply {
                    lifecycleScope.launch {
                        // briefly flash the clicked view as feedback
                        v.alpha = 0.5f
                        delay(200)
                        v.alpha = 1f
                    }

                    // This branch builds its text only from what the views currently display, not
                    // from the view model's hymn.
                    val hymnNoView = binding.hymnNo
                    val titleView = binding.hymnTitleTv
                    val detailsView = binding.hymnDetails
                    val footer = getShareViewModel().stringData.value

                    val hymnNo = hymnNoView.text.toString()
                    val title = titleView.text.toString()

                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT,
                            "${title} ${hymnNo} \n\n ${detailsView.text} \n ${footer}")
                        type = "text/plain"
                        // Restricting the intent to the WhatsApp package makes startActivity throw
                        // ActivityNotFoundException when that app can't handle it, which leads to
                        // the fallback below.
                        setPackage("com.whatsapp")
                    }
                    try {
                        startActivity(sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        try {
                            // The fallback tries the whatsapp URI scheme with the same text; if
                            // this also fails for any reason, the user sees a message instead.
                            val sendWatsapp = Intent(Intent.ACTION_VIEW,
                                Uri.parse("whatsapp://send?text=" + "${title} ${hymnNo} \n\n ${detailsView.text} \n ${footer}"))
                            startActivity(sendWatsapp)
                        } catch (e2: Exception) {
                            activity?.showMessage(
                                message = "Error: Make sure you have whatsApp installed on your device"
                            )
                        }
                    }
                    // This runs after both attempts, so the event is logged even when sharing
                    // failed; a detached fragment has no context and logs nothing.
                    val mFirebaseAnalytics: FirebaseAnalytics? = context?.applicationContext?.let {
                        FirebaseAnalytics.getInstance(
                            it
                        )
                    }
                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "Hymn_WhatsAppShare")
                        putString(
                            FirebaseAnalytics.Param.CONTENT_TYPE,
                            "Hymn_WhatsAppShare"
                        )
                    }
                    mFirebaseAnalytics?.logEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        bundle
                    )
                }
            }
            2 -> { // Collapse the options bottom sheet
                (target as FragmentHymnDisplay).apply {
                    // The sheet is collapsed, not hidden, so it stays reachable.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            3 -> { // Slide the clicked view out and leave the hymn display
                (target as FragmentHymnDisplay).apply {
                    val slide = Slide(Gravity.BOTTOM)
                    slide.duration = 800
                    slide.addTarget(v)
                    // beginDelayedTransition must come before the visibility change, so the 800 ms
                    // slide animates the view out instead of removing it at once.
                    TransitionManager.beginDelayedTransition(v.parent as ViewGroup, slide)
                    v.visibility = View.GONE

                    val currentDest = findNavController().currentDestination
                    // Navigating up only while the hymn display is the current destination keeps a
                    // repeated click, after navigation has already left, from popping a different
                    // screen.
                    if (currentDest?.id == R.id.fragmentHymnDisplay) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
