/*
 * Hands each search result list to the grid adapter's differ, waits 1.5 seconds, then sets the
 * search state to idle, which hides the loading overlay. While emit is in its delay, the flow
 * cannot deliver the next list.
 */
package app.hymn.ui

import app.hymn.model.HymnEntry
import app.hymn.viewmodel.SearchUiState
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RecyclerTwoCollector(private val brinetix : FragmentBrinetix, private val viewModel : GridHymnAdapter) : FlowCollector<List<HymnEntry>> {
    override suspend fun emit(value: List<HymnEntry>) {
        viewModel.differ.submitList(value)
        // give the list time to show before the search goes idle again
        delay(1500L)
        brinetix.searchModel.emitState(SearchUiState.IdleSearchState.instance)
    }
}
