/*
 * Inserts a history entry with new text; otherwise hands it to deleteAndInsertSearchHistory.
 */
package app.search

suspend fun SearchRepository.insertSearchHistory(data: SearchHistoryItem) {
    if (searchDao.findIdByText(data.searchText) == null)
        searchDao.insert(data)
    else
        searchDao.deleteAndInsertSearchHistory(data)
}
