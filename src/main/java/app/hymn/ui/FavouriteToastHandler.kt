/*
 * Waits two seconds, then shows a success message when the favourites searchQueries flow emits
 * "inserted" and an info message when it emits "removed". Any other value is ignored.
 */
package app.hymn.ui

import app.favorites.FavViewModel
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

class FavouriteToastHandler(private val display: FragmentHymnDisplay) {
    suspend fun subscribe() {
        delay(2000L)
        (display.settingsViewModel.value as FavViewModel).searchQueries.collect {
            if (it == "inserted") {
                display.activity?.showSuccess("Hymn successfully added to favourite list")
            } else if (it == "removed") {
                display.activity?.showInfo("Hymn successfully removed from favourite list")
            }
        }
    }
}
