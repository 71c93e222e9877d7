package app.utils.views

import android.view.View
import app.history.HistoryDao.Companion.slideInVisibility

/** HistoryDao's slide-in helper under the name this caller uses. */
fun View.animateIn(visibility: Int) = slideInVisibility(visibility)
