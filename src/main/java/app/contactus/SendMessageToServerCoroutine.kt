/*
 * Stores the message, starts the notification builder on a background dispatcher, and adds the
 * message to the contactMessages Firestore collection. The completion listener sends Success or
 * Error through the channel, starts sendFcm only on success, and cancels the view model's job
 * either way.
 */
package app.contactus

import androidx.lifecycle.viewModelScope
import app.auth.AuthEvent
import com.talvirel.methodisthymnbook.contactus.MessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun sendMessageToServer(viewModel: ContactViewModel, message: MessageModel) {
    // This is set before prepareMainNotif starts, so its collector sees this message.
    viewModel.messages.value = message
    viewModel.viewModelScope.launch(Dispatchers.Default) {
        prepareMainNotif(viewModel)
    }
    val collection = viewModel.firestore.collection("contactMessages")
    collection.add(message)
        .addOnCompleteListener { result ->
            if (result.isSuccessful) {
                viewModel.viewModelScope.launch { viewModel.channel.send(AuthEvent.Success.instance) }
                viewModel.viewModelScope.launch { sendFcm(viewModel) }
                viewModel.job?.cancel()
                return@addOnCompleteListener
            }
            val pre = "Error: "
            viewModel.viewModelScope.launch {
                val e = result.exception?.message
                viewModel.channel.send(AuthEvent.Error("$pre$e"))
            }
            viewModel.job?.cancel()
        }
}
