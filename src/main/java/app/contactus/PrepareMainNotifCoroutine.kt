/*
 * Collects the view model's messages and turns each one into a notification titled with the
 * sender's name and a body built from the subject. It posts the result to notifications, and when
 * there is no admin FCM id it posts null instead.
 */
package app.contactus

import com.talvirel.methodisthymnbook.contactus.MainNotificationModel
import com.talvirel.methodisthymnbook.contactus.NotificationModel
import kotlinx.coroutines.flow.collect

suspend fun prepareMainNotif(viewModel: ContactViewModel) {
    viewModel.messages.collect {
        val name = it.fullName
        val message = it.subject
        val mainMessage = NotificationModel(
            "New message from $name",
            "$message... click to see message",
            "NEXTCLICK"
        )
        val admin = viewModel.adminFcmId
        val mainNotification = admin?.let { id ->
            MainNotificationModel(
                notification = mainMessage,
                to = id
            )
        }
        viewModel.notifications.postValue(mainNotification)
    }
}
