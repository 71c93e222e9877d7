/*
 * After a two-second wait, scrolls the verse RecyclerView by the selected row's top minus the
 * list's own top. Two extension properties supply the selected index and the recycler view.
 */
@file:JvmName("ScrollToHighlightLambda")

package app.bible

import app.databinding.AbstractMainBinding
import com.talvirel.methodisthymnbook.bible.BibleDetailsFragment
import kotlinx.coroutines.delay

internal suspend fun BibleDetailsFragment.ScrollToHighlightLambda() {
    delay(2000)
    val position = bibleDetailsViewModel.versePosition
    val top = binding.bibleDetailsRV.top
    // Falls back to 200 when the view holder for the position is not laid out
    val height = if (binding.bibleDetailsRV.findViewHolderForAdapterPosition(position) != null) {
        binding.bibleDetailsRV.findViewHolderForAdapterPosition(position)?.itemView?.top
    } else {
        200
    }
    // Example: row top 640 and list top 40 give a 600-pixel scroll.
    val newPosition = height?.let { it - top }
    if (newPosition != null) binding.bibleDetailsRV.scrollBy(0, newPosition)
}

internal val BibleViewModel.versePosition: Int get() = selectedIndex

internal val AbstractMainBinding.bibleDetailsRV get() = recyclerView
