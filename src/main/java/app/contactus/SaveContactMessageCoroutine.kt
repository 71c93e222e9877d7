/*
 * Listens to the contact view model's channel as a flow and reacts to each send result that
 * sendMessageToServer emits. On success it shows a confirmation and empties both inputs, and on
 * error it shows the event's message. Both branches call setLoading with true.
 */
package app.contactus

import app.auth.AuthEvent
import app.utils.extensions.showErrorMessage
import app.utils.extensions.showSuccessMessage
import com.talvirel.methodisthymnbook.contactus.SendMessageFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun saveContactMessageToServer(fragment: SendMessageFragment) {
    (fragment.contactViewModel.value as ContactViewModel).channel.receiveAsFlow().collect { event ->
        when (event) {
            is AuthEvent.Success -> {
                fragment.activity?.showSuccessMessage("Message sent successfully. We will get back to you as soon as possible")
                // The fields are cleared only after a successful send, so a failed send keeps the
                // user's text.
                fragment.binding.searchInput.setText("")
                fragment.binding.editText.setText("")
                SendMessageFragment.setLoading(fragment, true)
            }
            is app.auth.AuthEvent.Error -> {
                SendMessageFragment.setLoading(fragment, true)
                fragment.activity?.showErrorMessage(event.errorMessage)
            }
        }
    }
}
