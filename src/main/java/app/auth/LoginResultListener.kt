package app.auth

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/** Handles the result of a login attempt: fetches the user's info on success,
 * otherwise sends the error to the event channel.*/
class LoginResultListener(private val authViewModel: AuthViewModel) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
          // On success, Success is sent only after the profile is loaded, because refresh is
          // non-null.
          authViewModel.fetchLoginUserInfo(true)

        } else authViewModel.viewModelScope.launch {
            // A missing exception becomes the message "null".
            authViewModel.eventChannel.send(AuthEvent.Error(task.exception?.message.toString()))
        }
    }
}
