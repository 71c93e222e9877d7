package app.hymnbook.core.util.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewGroupCompat
import app.history.HistoryDao.Companion.slideInVisibility
import app.history.HistoryDao.Companion.verseAllShare
import app.history.HistoryDao.Companion.verseFbShare
import app.history.HistoryDao.Companion.verseTwitterShare
import app.history.HistoryDao.Companion.verseWhatsappShare

// The shared helpers of HistoryDao's companion under the names this caller uses.

fun animateView(view: View, visibility: Int) = view.slideInVisibility(visibility)
/**
 * Shares the body through verseWhatsappShare.
 */
fun showVerse(activity: Activity, body: String) = activity.verseWhatsappShare(body)
fun shareVerse(activity: Activity, title: String, body: String) = activity.verseAllShare(title, body)
/**
 * Despite the name, this calls verseTwitterShare with the link and body.
 */
fun copyVerse(activity: Activity, link: String, body: String) = activity.verseTwitterShare(link, body)
/**
 * Despite the name, this calls verseFbShare with the link and body.
 */
fun saveVerse(activity: Activity, link: String, body: String) = activity.verseFbShare(link, body)

/**
 * Makes the view group move as one unit in the fragment's Material transitions.
 */
fun configureView(view: ViewGroup) = ViewGroupCompat.setTransitionGroup(view, true)
