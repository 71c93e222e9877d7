/*
 * Top-level functions that forward each call unchanged to the matching extension on HistoryDao's
 * companion; the file-level JvmName makes Java callers see them as static methods of
 * BindingExtensions.
 */
@file:JvmName("BindingExtensions")

package app.common.binding

import android.view.View
import android.widget.TextView
import app.history.HistoryDao.Companion.biblePassage
import app.history.HistoryDao.Companion.fadeInVisibility
import app.history.HistoryDao.Companion.postDate
import app.history.HistoryDao.Companion.postTitle

// The shared helpers of HistoryDao's companion under the names the binding classes use.

fun animateVisibility(view: View, visibility: Int, duration: Long) = view.fadeInVisibility(visibility, duration)
/**
 * The String? parameters pass null straight through, so null handling belongs to the companion.
 */
fun setBiblePassage(view: TextView, passage: String?) = view.biblePassage(passage)
fun setPostDate(view: TextView, date: String?) = view.postDate(date)
fun setPostTitle(view: TextView, title: String?) = view.postTitle(title)
