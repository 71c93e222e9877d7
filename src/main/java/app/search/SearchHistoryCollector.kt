/*
 * Pushes each list that the DAO's observeAll flow emits into the history adapter's differ,
 * suspending while it collects.
 */
package app.search

import com.talvirel.methodisthymnbook.search.SearchFragment
import kotlinx.coroutines.flow.collect

suspend fun SearchFragment.searchHistoryCollector(){
    viewModel.repository.searchDao.observeAll().collect { list ->
        searchHistoryAdapter.differ.submitList(list)
    }
}
