package app.contactus

import android.view.View
import androidx.lifecycle.asFlow
import app.utils.extensions.animateVisibility
import com.talvirel.methodisthymnbook.contactus.SendMessageFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

suspend fun subscribers(fragment: SendMessageFragment) {
    // Starts collecting one second after being called.
    delay(1000L)
    // The login button is only shown while the user is not logged in.
    fragment.hostViewModel.loggedIn.asFlow().collect {
        fragment.binding.loginNowBtn.animateVisibility(if (it) View.GONE else View.VISIBLE)
    }
}
