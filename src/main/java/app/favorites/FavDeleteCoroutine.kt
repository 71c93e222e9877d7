/*
 * Deletes the hymn favourite with the given number and type, sending ActionResult.ERROR on any
 * exception.
 */
package app.favorites

import app.result.ActionResult

suspend fun FavRepository.deleteFavWithNumAndType(num: String, type: String) {
    try {
        database.favouriteDao().deleteByHymn(num, type)
    } catch (e: Exception) {
        statusInput.send(ActionResult.ERROR)
    }
}
