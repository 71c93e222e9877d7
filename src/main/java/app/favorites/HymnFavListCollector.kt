/*
 * Pushes each filtered hymn favourites list from the repository's searchResults into the
 * fragment's adapter differ, and shows the empty-state container only while that list is empty.
 */
package app.favorites

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FavouritesBinding
import com.talvirel.methodisthymnbook.favorites.FragmentHymnFav
import kotlinx.coroutines.flow.collect

class HymnFavListCollector(private val fragment: FragmentHymnFav) {
    suspend fun run() {
        FragmentHymnFav.getHymnViewModel(fragment).repository.searchResults.collect { filteredList ->
            fragment.favoriteAdapter.differ.submitList(filteredList)
            fragment.binding.emptyContainer.visibility =
                if (filteredList.isEmpty()) View.VISIBLE
                else View.GONE
        }
    }
}

/**
 * Gives contentLayout the name emptyContainer, which the visibility toggle above uses.
 */
internal val FavouritesBinding.emptyContainer: ConstraintLayout get() = contentLayout
