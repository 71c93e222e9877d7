package app.contactus

import app.notification.NotificationApi
import app.notification.NotificationServices
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import retrofit2.Response

suspend fun sendFcm(viewModel: ContactViewModel) {
    // Waits two seconds so the notification prepared on another coroutine is likely posted before
    // its value is read.
    delay(2000L)

    SingletonHolder.instance
    // Without admin credentials no request is sent.
    viewModel.adminAuth?.let {
        suspendCoroutineUninterceptedOrReturn<Response<Any>> { continuation ->
        (NotificationServices.`notificationApi$delegate`.value as NotificationApi).sendNotification(
            viewModel.contentType,
            it,
            viewModel.notifications.value,
            continuation
        ) }
    }
}
