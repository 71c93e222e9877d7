/*
 * Feeds flagFlow from the details view model into ImportantTopicCollector, and run stays suspended
 * for as long as collection lasts.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.posts

import com.talvirel.methodisthymnbook.posts.FragmentPostDetails

class ImportantTopicSubscription(private val details: FragmentPostDetails) {

    suspend fun run() {
        details.detailsViewModel.value.flagFlow.collect(ImportantTopicCollector())
    }
}
