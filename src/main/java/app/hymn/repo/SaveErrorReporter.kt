/*
 * Sends an error result with the exception's message, which may read "null".
 */
package app.hymn.repo

internal suspend inline fun DetailsRepository.saveErrorReporter(exception: Exception){
    events.send(DetailsResult.ErrorResult("Error: ${exception.message}"))
}
