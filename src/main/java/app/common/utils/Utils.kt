package app.common.utils

import android.content.Context
import android.text.Spanned
import app.history.HistoryDao

// The shared helpers of HistoryDao's companion under the names this caller uses.

fun String.formatWithLinks(): Spanned = HistoryDao.parseHtml(this)
/**
 * A null context is passed on unchanged; isNetworkAvailable decides the result.
 */
fun isOnline(context: Context?): Boolean = HistoryDao.isNetworkAvailable(context)
