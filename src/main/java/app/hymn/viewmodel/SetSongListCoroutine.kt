/*
 * Picks a repository book flow by searchQuery, using the MHB flow for unknown values, and passes
 * each emitted list to DetailsViewModel.setHymnList; collecting a StateFlow never completes, so
 * this runs until cancelled.
 */
package app.hymn.viewmodel

import app.hymn.repo.HymnRepository
import kotlinx.coroutines.flow.collect

suspend fun DetailsViewModel.setCurrentSongList(repository: HymnRepository) {
    val brinetix = when (searchQuery){
        "MHB" -> repository.mhbBrinetix
        "YMHB" -> repository.yorubaBrinetix
        "WHB" -> repository.wesleyBrinetix
        "AKOKUNS" -> repository.akokunBrinetix
        "CANTICLES" -> repository.canticles
        else -> repository.mhbBrinetix
    }
    brinetix.collect { songs ->
        DetailsViewModel.setHymnList(this, songs)
    }
}
