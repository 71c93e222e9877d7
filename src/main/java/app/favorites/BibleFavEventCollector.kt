package app.favorites

import app.history.HistoryDao.Companion.errorToast
import app.result.ActionResult
import com.talvirel.methodisthymnbook.favorites.FragmentBibleFav
import kotlinx.coroutines.flow.collect

class BibleFavEventCollector(private val fragment: FragmentBibleFav) {
    suspend fun run() {
        // Success needs no feedback; only an error is shown, and only while the fragment is
        // attached to an activity.
        FragmentBibleFav.getBibleFavViewModel(fragment).status.collect { result ->
            when (result) {
                ActionResult.DELETED -> {
                }
                ActionResult.ERROR -> {
                    fragment.activity?.errorToast("There was an error deleting this item...")
                }
                else -> {
                }
            }
        }
    }
}
