/*
 * Resizes a row's title and body on each font-size emission; a size of 16 gives an 18 title.
 */
package app.communion

import android.widget.TextView
import com.talvirel.MethodistHymnBookOffline.R
import kotlinx.coroutines.flow.collect

suspend fun ExtrasAdapter.ExtrasViewHolder.collectExtrasTextSize() {
    fontSize.collect {
        itemView.findViewById<TextView>(R.id.title).textSize = (it + 2).toFloat()
        itemView.findViewById<TextView>(R.id.body).textSize = it.toFloat()
    }
}
