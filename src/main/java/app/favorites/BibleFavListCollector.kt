/*
 * Pushes each search-filtered Bible favourites list from the repository into the fragment's
 * adapter differ, and shows the empty-state container only while that list is empty.
 */
package app.favorites

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BibleFavouritesBinding
import com.talvirel.methodisthymnbook.favorites.FragmentBibleFav
import kotlinx.coroutines.flow.collect

class BibleFavListCollector(private val fragment: FragmentBibleFav) {
    suspend fun run() {
        FragmentBibleFav.getBibleFavViewModel(fragment).repository.allFavSearchResults.collect { list ->
            fragment.adapterBibleFav.differ2.submitList(list)
            fragment.binding.emptyContainer.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Gives contentLayout the name emptyContainer, which the visibility toggle above uses.
 */
internal val BibleFavouritesBinding.emptyContainer: ConstraintLayout get() = contentLayout
