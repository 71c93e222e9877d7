package app.contactus

import app.notification.NotificationServices
import kotlinx.coroutines.delay

suspend fun sendFcm(viewModel: FirebaseViewModel) {
    // Waits two seconds so the notification prepared on another coroutine is likely posted before
    // its value is read.
    delay(2000L)

    ContactRepository.getInstance()
    // Without admin credentials no request is sent.
    viewModel.adminAuth?.let {
        NotificationServices.api.sendNotification(
            contentType = viewModel.contentType,
            auth = it,
            body = viewModel.notifications.value
        )
    }
}
