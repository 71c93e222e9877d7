package app.hymn.repo

import kotlinx.coroutines.flow.collect

/**
 * Loads every book from the DAO, then keeps currentBrinetix in step with mhbBrinetix.
 */
suspend fun HymnRepository.fetchAllBrinetix() {

    mhbBrinetix.value = dataSource.getAllBrinetix()
    yorubaBrinetix.value = dataSource.getRecentBrinetix()
    wesleyBrinetix.value = dataSource.getDownloadedBrinetix()
    canticles.value = dataSource.getHistoryBrinetix()
    akokunBrinetix.value = dataSource.getFavoriteBrinetix()

    // Start out showing the Methodist hymn book
    mhbBrinetix.collect { brinetix ->
        currentBrinetix.clear()
        currentBrinetix.addAll(brinetix)
        titleLiveData.postValue("Methodist Brinetix")
        typeFlow.value = "MHB"
        typeLiveData.postValue("MHB")
    }
}
