/*
 * Collects the holder's font-size flow and applies each value to the row's verseId TextView.
 */
package app.bible

import android.widget.TextView
import com.talvirel.MethodistHymnBookOffline.R
import kotlinx.coroutines.flow.collect

internal suspend fun VerseAdapter.VerseViewHolder.VerseIdTextSizeLambda(holder: VerseAdapter.VerseViewHolder, item: Verse) {
    holder.fontSize.collect { textSize ->
        val verseText = holder.itemView.findViewById<TextView>(R.id.verseId)
        // The textSize setter treats the number as sp units.
        verseText.textSize = textSize.toFloat()
    }
}
