package app.communion

import android.text.method.LinkMovementMethod
import androidx.lifecycle.asFlow
import com.talvirel.methodisthymnbook.methodistextra.CommunionFragment

suspend fun CommunionFragment.collectCommunionContent() {
    communionViewModel.communionLiveData.asFlow().collect {
        // Resetting alpha before new text lets each page fade in over 500 ms instead of swapping
        // in abruptly.
        binding.content.alpha = 0.0f
        binding.title.text = "Page " + it.page
        binding.content.text = it.content.formatContent()
        // Needed so links produced by formatContent respond to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.animate()
            .alpha(1.0f)
            .setDuration(500)
    }
}
