package app.favorites

import app.history.HistoryDao.Companion.errorToast
import app.result.ActionResult
import com.talvirel.methodisthymnbook.favorites.FragmentHymnFav
import kotlinx.coroutines.flow.collect

class HymnFavEventCollector(private val fragment: FragmentHymnFav) {
    suspend fun run() {
        // Only errors reach the user; nothing is shown when the fragment has no activity.
        FragmentHymnFav.getHymnViewModel(fragment).actionResults.collect { result ->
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
