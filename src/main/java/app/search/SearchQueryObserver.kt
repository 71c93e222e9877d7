/*
 * Reacts to each query value: a non-empty query builds the result list, while an empty query
 * switches the list back to a fresh search history view.
 */
package app.search

import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.hymnbook.core.util.extensions.configureView
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.search.SearchFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun SearchFragment.searchQueryObserver() {
    // Kept across emissions so that each empty query can cancel the previous history collector.
    var historyJob: Job? = null
    viewModel.query.asFlow().collect { query ->
        if (query.isNotEmpty()) {
            // Sets up the results view only while the adapter holds no items yet.
            if (resultAdapter.itemCount < 1)
                setupResultRecyclerView()
        } else {
            binding.headText.text = getString(R.string.search_history)
            // An empty query swaps in a fresh history adapter, and a new collector, replacing the
            // last one, feeds it.
            searchHistoryAdapter = SearchHistoryAdapter(this@searchQueryObserver)
            binding.list.apply {
                adapter = searchHistoryAdapter
                configureView(this)
            }
            historyJob?.cancel()
            historyJob = viewLifecycleOwner.lifecycleScope.launch {
                searchHistoryCollector()
            }
        }
    }
}
