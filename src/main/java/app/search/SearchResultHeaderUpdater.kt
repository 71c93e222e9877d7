/*
 * Rewrites the heading with the latest result count each time the count LiveData emits.
 */
package app.search

import androidx.lifecycle.asFlow
import com.talvirel.methodisthymnbook.search.SearchFragment
import kotlinx.coroutines.flow.collect

suspend fun SearchFragment.searchResultHeaderUpdater(){
    viewModel.resultCount.asFlow().collect { count ->
        binding.headText.text = "Search Result: $count"
    }
}
