package app.hymn.repo

import kotlinx.coroutines.flow.collect

/**
 * Loads every book from the DAO, then keeps currentBrinetix in step with mhbBrinetix.
 */
suspend fun HymnRepository.fetchAllBrinetix() {

    mhbBrinetix.value = hymnDao.getAllBrinetix()
    yorubaBrinetix.value = hymnDao.getRecentBrinetix()
    wesleyBrinetix.value = hymnDao.getDownloadedBrinetix()
    canticles.value = hymnDao.getHistoryBrinetix()
    akokunBrinetix.value = hymnDao.getFavoriteBrinetix()

    // Start out showing the Methodist hymn book
    mhbBrinetix.collect { brinetix ->
        currentBrinetix.clear()
        currentBrinetix.addAll(brinetix)
        titleLiveData.postValue("Methodist Brinetix")
        typeFlow.value = "MHB"
        typeLiveData.postValue("MHB")
    }
}
