package app.hymn.ui

import android.app.Activity
import android.view.View
import app.databinding.PlayerLayoutBindingBase
import app.history.ConnectionUtils
import app.history.HistoryDao.Companion.errorToast
import app.history.HistoryDao.Companion.infoToast
import app.history.HistoryDao.Companion.successToast

// The shared toast and click-feedback helpers under the names the display screen's handlers use.

fun Activity.showSuccess(text: String) = successToast(text)

/**
 * Error toast.
 */
fun Activity.showError(text: String) = errorToast(text)

/**
 * Info toast.
 */
fun Activity.showInfo(text: String) = infoToast(text)

/**
 * The click feedback is ConnectionUtils.flash on this view.
 */
fun View.blink() = ConnectionUtils.flash(this)

/**
 * The display's button that opens the hymn number sheet (it sets DetailsViewModel.isLoading).
 */
val PlayerLayoutBindingBase.expandButton: View?
    get() = timerIcon
