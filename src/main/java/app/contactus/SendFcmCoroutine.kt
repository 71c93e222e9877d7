/*
 * Waits two seconds, then, only when adminAuth is set, sends the current notifications payload
 * with the view model's content type.
 */
package app.contactus

import app.notification.NotificationServices
import kotlinx.coroutines.delay

suspend fun sendFcm(viewModel: ContactViewModel) {
    delay(2000L)

    SingletonHolder.instance
    viewModel.adminAuth?.let {
        NotificationServices.getApi().sendNotification(
            viewModel.contentType,
            it,
            viewModel.notifications.value
        )
    }
}
