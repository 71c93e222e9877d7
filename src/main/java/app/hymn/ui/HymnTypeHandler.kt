/*
 * Forwards each non-empty hymn type from the detail view model, observed as a flow, into the
 * bottom sheet's search query and the details view model's player visibility. Empty strings are
 * skipped.
 */
package app.hymn.ui

import androidx.lifecycle.asFlow
import app.hymn.viewmodel.playerCallbackVisibility
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import kotlinx.coroutines.flow.collect

class HymnTypeHandler(private val display: FragmentHymnDisplay) {
    suspend fun subscribe() {
        display.getDetailViewModel().hymnTypeLive.asFlow().collect {
            if (it != "") {
                FragmentHymnDisplay.getBottomSheetViewModel(display).searchQuery = it

                FragmentHymnDisplay.getHymnDetailsViewModel(display).playerCallbackVisibility(it)
            }
        }
    }
}
