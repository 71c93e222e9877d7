/*
 * Reacts to the Bible favourites view model's action results: ERROR shows a message, while DELETED
 * and any other result do nothing.
 */
package app.favorites

import app.history.showMessage
import app.result.ActionResult
import kotlinx.coroutines.flow.collect
import com.talvirel.methodisthymnbook.favorites.FragmentBibleFav

class BibleFavEventCollector(private val fragment: FragmentBibleFav) {
    suspend fun run() {
        FragmentBibleFav.getBibleFavViewModel(fragment).actionResults.collect { result ->
            when (result) {
                ActionResult.DELETED -> {
                }
                ActionResult.ERROR -> {
                    // With no attached activity, activity is null and no message is shown.
                    fragment.activity?.showMessage("There was an error deleting this item...")
                }
                else -> {
                }
            }
        }
    }
}
