/*
 * Sends an error result for a hymn that already exists, suspending until it is received.
 */
package app.hymn.repo

internal suspend inline fun DetailsRepository.saveDuplicateReporter(){
    events.send(DetailsResult.ErrorResult("Error: Hymn Already Exist"))
}
