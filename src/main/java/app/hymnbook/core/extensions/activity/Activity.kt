package app.hymnbook.core.extensions.activity

import android.app.Activity
import app.history.HistoryDao.Companion.errorToast

/** HistoryDao's error message under the name this caller uses. */
fun Activity.showMessage(message: String) = errorToast(message)
