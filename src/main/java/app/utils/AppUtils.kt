package app.utils

import android.app.Activity
import android.content.Context
import app.history.HistoryDao
import app.history.HistoryDao.Companion.errorToast

/** The shared helpers of HistoryDao's companion under the names this caller uses. */
class AppUtils {
    companion object {
        /**
         * A null context is passed on to HistoryDao.isNetworkAvailable as it is.
         */
        fun isInternetAvailable(context: Context?): Boolean = HistoryDao.isNetworkAvailable(context)
        /**
         * Any message shows as an error toast.
         */
        fun showMessage(activity: Activity, text: String) = activity.errorToast(text)
    }
}
