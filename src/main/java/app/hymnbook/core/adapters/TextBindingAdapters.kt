package app.hymnbook.core.adapters

import android.widget.TextView
import app.sort.BindingAdapters

/** The text-size binding adapter under the name this binding class uses. */
object TextBindingAdapters {
    /**
     * A null size is passed on as it is.
     */
    @JvmStatic fun setFontSize(view: TextView, fontSize: Int?) = BindingAdapters.bindDetailsFontSize(view, fontSize)
}
