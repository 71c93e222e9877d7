/*
 * Handles the result of a Firebase account-creation task. On success it builds a UserModel from
 * the given username and email, the uid of the now-signed-in user and the view model's device
 * details. It passes that model to registerInFirestore, which stores it and sends Success. On
 * failure it sends the task's error message on the view model's event channel.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import com.talvirel.methodisthymnbook.authentication.UserModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/** Handles the result of a registration attempt: stores the new user in firestore on success,
 * otherwise sends the error to the event channel.*/
class RegisterAuthListener(
    private val authViewModel: AuthViewModel,
    private val username: String,
    private val email: String,
    private val password: String,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {

            // The password field is set to an empty string, so the password passed in is not
            // written to Firestore.
            val data = UserModel(
                username = username,
                email = email,
                password = "",
                uid = authViewModel.auth.currentUser?.uid.toString(),
                phoneModel = authViewModel.deviceInfo.phoneModel,
                manufacturer = authViewModel.deviceInfo.manufacturer,
                brand = authViewModel.deviceInfo.brand,
                versionCode = authViewModel.deviceInfo.versionCode,
                versionCodeName = authViewModel.deviceInfo.versionCodeName
            )

            authViewModel.registerInFirestore(data)

        } else authViewModel.viewModelScope.launch {
            authViewModel.eventChannel.send(AuthEvent.Error(task.exception?.message.toString()))
        }
    }
}
