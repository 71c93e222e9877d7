/*
 * Subscribes to or unsubscribes from one fixed messaging topic each time a Boolean arrives: true
 * subscribes and false unsubscribes.
 */
package app.posts

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.FlowCollector

class ImportantTopicCollector : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            FirebaseMessaging.getInstance().subscribeToTopic("important_post_mhb")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("important_post_mhb")
        }
    }
}
