package app.hymn.repo

/**
 * Loads every book from the DAO, then fills currentBrinetix once from mhbBrinetix, unless
 * another book was chosen during the load.
 */
suspend fun HymnRepository.fetchAllBrinetix() {

    mhbBrinetix.value = dataSource.getAllBrinetix()
    yorubaBrinetix.value = dataSource.getRecentBrinetix()
    wesleyBrinetix.value = dataSource.getDownloadedBrinetix()
    canticles.value = dataSource.getHistoryBrinetix()
    akokunBrinetix.value = dataSource.getFavoriteBrinetix()

    // Start out showing the Methodist hymn book, unless another book was chosen meanwhile
    mhbBrinetix.value.takeIf { typeFlow.value == "MHB" }?.let { brinetix ->
        currentBrinetix.clear()
        currentBrinetix.addAll(brinetix)
        titleLiveData.postValue("Methodist Brinetix")
        typeFlow.value = "MHB"
        typeLiveData.postValue("MHB")
    }
}
