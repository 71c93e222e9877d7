package app.utils.view

import android.view.View
import app.history.HistoryDao.Companion.slideInVisibility

/** HistoryDao's slide-in helper under the name this caller uses. */
fun View.animateAppBar(visibility: Int) = slideInVisibility(visibility)
