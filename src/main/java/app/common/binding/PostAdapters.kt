/*
 * Exposes seven adapters as static methods of PostAdapters through @JvmStatic, so binding classes
 * can call them without the object instance. Each passes its view and value to a HistoryDao
 * companion extension and returns that result.
 */
package app.common.binding

import android.widget.ImageView
import android.widget.TextView
import app.ads.AdsModel
import app.history.HistoryDao.Companion.biblePassage
import app.history.HistoryDao.Companion.customAds
import app.history.HistoryDao.Companion.postBody
import app.history.HistoryDao.Companion.postDate
import app.history.HistoryDao.Companion.postImage
import app.history.HistoryDao.Companion.postSource
import app.history.HistoryDao.Companion.postTitle

// The post binding adapters of HistoryDao's companion under the names the binding classes use.
object PostAdapters {
    /**
     * Nullable values are handed on as they are, leaving null handling to the companion
     * extensions.
     */
    @JvmStatic fun setBody(view: TextView, body: String?) = view.postBody(body)
    @JvmStatic fun setDate(view: TextView, date: String?) = view.postDate(date)
    @JvmStatic fun setBiblePassage(view: TextView, passage: String?) = view.biblePassage(passage)
    @JvmStatic fun setImage(view: ImageView, imgUrl: String?) = view.postImage(imgUrl)
    @JvmStatic fun setSource(view: TextView, source: String?) = view.postSource(source)
    @JvmStatic fun setTitle(view: TextView, title: String?) = view.postTitle(title)
    /**
     * setAds is the only adapter that takes an AdsModel instead of a string.
     */
    @JvmStatic fun setAds(view: TextView, ads: AdsModel?) = view.customAds(ads)
}
