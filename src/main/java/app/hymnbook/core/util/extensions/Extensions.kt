package app.hymnbook.core.util.extensions

import android.view.View
import app.history.HistoryDao.Companion.slideInVisibility

// The shared helpers of HistoryDao's companion under the names this caller uses.

fun animateView(view: View, visibility: Int) = view.slideInVisibility(visibility)
