/*
 * Switches the fragment's hymn list between three layouts, chosen by the repository's pageLayout
 * flow. "pageOne" uses a vertical list, "pageTwo" a two-column grid and "pageThree" a three-column
 * grid, each with its own adapter type. Each time, the RecyclerView gets a new layout manager and
 * adapter, and one listJob collector feeds allBrinetixFlow lists into that adapter. Any other page
 * value leaves the view and the running collector as they are.
 */
package app.hymn.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.hymn.model.Hymn
import app.hymnbook.core.util.extensions.configureView
import app.hymn.viewmodel.SearchUiState
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BrinetixRecyclerSetup(val brinetix: FragmentBrinetix) {

    /**
     * Stays null until the first recognised page value arrives, and then holds the collector that
     * feeds the adapter currently shown.
     */
    private var listJob: Job? = null


     /**
      * Each new page value builds a fresh adapter and layout, and cancels the earlier list
      * collector in the view's lifecycleScope.
      */
     suspend fun invokeSuspend() {
        // collect suspends for as long as pageLayout keeps emitting, so this call returns only
        // when that flow completes or the caller's scope is cancelled.
        FragmentBrinetix.getBrinetixModel(brinetix).repository.pageLayout.collect { pageNumber: String ->
            when (pageNumber) {

                "pageOne" -> {
                    val adapter3 = AllHymnAdapter(brinetix)
                    val linearLayoutManager = LinearLayoutManager(brinetix.activity)
                    brinetix.binding.recyclerView.apply {
                        layoutManager = linearLayoutManager
                        this.adapter = adapter3
                    }.apply { configureView(this) }

                    // This collector lives in the view's lifecycleScope until the next
                    // page choice replaces it.
                    listJob?.cancel()
                    // After each list is submitted, the 1.5-second delay holds back the switch to
                    // SearchingState. Because collect handles items one at a time, a list that
                    // arrives during the delay waits until it ends.
                    listJob = brinetix.viewLifecycleOwner.lifecycleScope.launch {
                        brinetix.searchModel.allBrinetixFlow.collect { hymnList: List<Hymn> ->
                            adapter3.submitList(hymnList)
                            delay(1500)
                            brinetix.searchModel.setHymnState(SearchUiState.SearchingState.instance)
                        }
                    }
                }

                "pageTwo" -> {
                    val adapter1 = GridHymnAdapter(brinetix)
                    val gridLayoutManager = GridLayoutManager(
                        brinetix.context?.applicationContext, 2
                    )
                    brinetix.binding.recyclerView.apply {
                        layoutManager = gridLayoutManager
                        this.adapter = adapter1
                    }.apply { configureView(this) }

                    // Cancelling first leaves only one collector alive, so lists reach only the
                    // adapter that was just installed.
                    listJob?.cancel()
                    listJob = brinetix.viewLifecycleOwner.lifecycleScope.launch {
                        brinetix.searchModel.allBrinetixFlow.collect { hymnList: List<Hymn> ->
                            adapter1.differ.submitList(hymnList)
                            delay(1500)
                            brinetix.searchModel.setHymnState(SearchUiState.SearchingState.instance)
                        }
                    }
                }

                "pageThree" -> {
                    val adapter2 = ThreeHymnAdapter(brinetix)
                    // This is a three-column GridLayoutManager, not a linear one.
                    val linearLayoutManager1 = GridLayoutManager(
                        brinetix.context?.applicationContext, 3
                    )
                    brinetix.binding.recyclerView.apply {
                        layoutManager = linearLayoutManager1
                        this.adapter = adapter2
                    }.apply { configureView(this) }

                    listJob?.cancel()
                    listJob = brinetix.viewLifecycleOwner.lifecycleScope.launch {
                        brinetix.searchModel.allBrinetixFlow.collect { hymnList: List<Hymn> ->
                            adapter2.differ.submitList(hymnList)
                            delay(1500)
                            brinetix.searchModel.setHymnState(SearchUiState.SearchingState.instance)
                        }
                    }
                }
            }
        }
    }
}
