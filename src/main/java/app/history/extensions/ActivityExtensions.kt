/*
 * Thin forwarders to HistoryDao's companion for fading views, parsing HTML and showing toasts.
 * JvmName makes Java callers see these as static methods of ActivityExtensions, and the fade takes
 * 800 ms unless a duration is passed.
 */
@file:JvmName("ActivityExtensions")

package app.history.extensions

import android.app.Activity
import android.text.Spanned
import android.view.View
import app.history.HistoryDao
import app.history.HistoryDao.Companion.errorToast
import app.history.HistoryDao.Companion.fadeInVisibility
import app.history.HistoryDao.Companion.successToast

// The shared helpers of HistoryDao's companion under the names these callers use.

fun View.fadeInVisibilityWithDefault(visibility: Int, duration: Long = 800) = fadeInVisibility(visibility, duration)
/**
 * Returns the Spanned produced by HistoryDao.parseHtml for the same input.
 */
fun parseHtml(input: String): Spanned = HistoryDao.parseHtml(input)
fun Activity.showErrorToast(text: String) = errorToast(text)
/**
 * Despite their names, neither of these two shows a snackbar. showSnack shows the success toast,
 * and showErrorSnack shows the same error toast as showErrorToast.
 */
fun Activity.showSnack(text: String) = successToast(text)
fun Activity.showErrorSnack(text: String) = errorToast(text)
