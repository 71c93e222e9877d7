@file:JvmName("Extensions")

package app.utils.extensions

import android.app.Activity
import android.view.View
import app.history.HistoryDao
import app.search.DaoSearch
import app.search.SearchHistoryItem
import app.history.HistoryDao.Companion.buttonClickAnim
import app.history.HistoryDao.Companion.errorToast
import app.history.HistoryDao.Companion.fadeInVisibility
import app.history.HistoryDao.Companion.infoToast
import app.history.HistoryDao.Companion.successToast
import java.util.Date

// The shared helpers of HistoryDao's companion under the names these callers use.

fun showToast(activity: Activity, text: String) = activity.successToast(text)
/**
 * Shows an info toast.
 */
fun showRemovedToast(activity: Activity, text: String) = activity.infoToast(text)
fun Activity.showErrorMessage(text: String) = errorToast(text)
fun Activity.showSuccessMessage(text: String) = successToast(text)
@JvmOverloads fun View.animateVisibility(visibility: Int, duration: Long = 800) = fadeInVisibility(visibility, duration)
// The search filter icon's press animation (buttonClickAnim: one Long parameter, default 100 ms).
@JvmOverloads fun fadeOut(view: View, duration: Long = 100L) = view.buttonClickAnim(duration)
/**
 * Gives the time relative to now, through HistoryDao.formatTimeAgo.
 */
fun getDate(date: Date): String = HistoryDao.formatTimeAgo(date)

// Kotlin's default-argument bridges in the shape the decompiled Java callers use: bit k of mask set
// means "take the default" for value parameter k after the view.
fun fadeOut(view: View, duration: Long, mask: Int) = fadeOut(view, if (mask and 1 != 0) 100L else duration)
/**
 * Bit 0 stands for visibility, so the duration default is bit 1. For example, mask 2 gives 800
 * whatever duration is passed.
 */
fun animateVisibility(view: View, visibility: Int, duration: Long, mask: Int) = view.animateVisibility(visibility, if (mask and 2 != 0) 800 else duration)

/**
 * DaoSearch's delete-then-insert (SearchDaoImpl runs it in one transaction): earlier rows with the
 * same text are deleted, the search is inserted, and the history is trimmed to its newest rows.
 */
suspend fun deleteAndInsertSearchHistory(dao: DaoSearch, search: SearchHistoryItem) {
    // Delete first, so the new row is not removed as a duplicate of itself. Trim last, so the new
    // row counts toward the limit. Here the three calls are separate, so a failure after the
    // delete leaves the old entry gone.
    dao.removeDuplicateSearch(search.searchText)
    dao.insert(search)
    dao.removeExcessSearchHistories()
}
