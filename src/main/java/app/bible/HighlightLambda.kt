package app.bible

import android.graphics.Color
import android.view.View
import kotlinx.coroutines.flow.collect

/*
    Collects the selected verse number and highlights itemView
    in cyan when it matches this item's verse number.
    itemView: the view of the current verse item
 */
internal suspend fun VerseAdapter.VerseViewHolder.HighlightLambda(itemView: View, holder: VerseAdapter.VerseViewHolder, item: Verse) {
    // Suspends for as long as selectedVerse keeps emitting, so this should run in a scope that is
    // cancelled when the holder is rebound.
    holder.selectedVerse.collect { selection ->
        val color = if (item.verseNum == null || item.verseNum != selection) {
            // A null verse number never highlights, even when the selection is also null.
            Color.TRANSPARENT
        } else {
            Color.CYAN
        }
        itemView.setBackgroundColor(color)
    }
}
