package com.talvirel.methodisthymnbook.extensions

import android.view.View
import app.history.HistoryDao.Companion.fadeInVisibility

/** HistoryDao's fade helper under the name these callers use. */
fun View.fadeVisibility(visibility: Int, duration: Long = 800) = fadeInVisibility(visibility, duration)
