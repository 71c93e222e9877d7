/*
 * Keeps this device's Firebase Cloud Messaging topic subscription in step with the settings flag.
 * Each true the flow emits subscribes, and each false unsubscribes. sync suspends for as long as
 * the flow keeps emitting.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.posts

import app.settings.SettingsViewModel
import com.talvirel.methodisthymnbook.posts.FragmentPostDetails
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.FlowCollector

class ReflectionTopicSync(private val details: FragmentPostDetails) {
    suspend fun sync() {
        // Throws ClassCastException if the held view model is not a SettingsViewModel.
        val model = details.detailsViewModel.value as SettingsViewModel
        model.importantPostFlow.collect(ReflectionTopicCollector())
    }

    class ReflectionTopicCollector: FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A repeated value reissues the same call, and the returned task's outcome is not
            // checked.
            if(value)
                FirebaseMessaging.getInstance().subscribeToTopic("daily_reflection_mhb")
            else
                FirebaseMessaging.getInstance().unsubscribeFromTopic("daily_reflection_mhb")
        }
    }

}
