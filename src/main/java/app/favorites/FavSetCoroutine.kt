/*
 * Toggles a hymn favourite: inserts it if no id exists for its number and type, otherwise deletes
 * it, then refreshes exists and sends "inserted" or "removed".
 */
package app.favorites

suspend fun FavRepository.setFavourite(fav: HymnFavorite) {
    val num = fav.hymnNumber
    val type = fav.hymnType
    val savedFav = database.favouriteDao().findIdByHymn(num, type)
    if (savedFav == null) {
        database.favouriteDao().insert(fav)
        checkIfFavExist(fav)
        searchInput.send("inserted")
    } else {
        database.favouriteDao().deleteByHymn(num, type)
        checkIfFavExist(fav)
        searchInput.send("removed")
    }
}
