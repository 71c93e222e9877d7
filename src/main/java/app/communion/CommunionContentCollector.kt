package app.communion

import android.text.method.LinkMovementMethod
import androidx.lifecycle.asFlow
import app.history.HistoryDao
import com.talvirel.methodisthymnbook.methodistextra.CommunionFragment
import kotlinx.coroutines.flow.collect

suspend fun CommunionFragment.collectCommunionContent() {
    communionViewModel.communionLiveData.asFlow().collect {
        // Resetting alpha before new text lets each page fade in over 500 ms instead of swapping
        // in abruptly.
        binding.contentText.alpha = 0.0f
        binding.titleText.text = "Page " + it.page
        binding.contentText.text = HistoryDao.parseHtml(it.content ?: "")
        // Needed so links produced by formatContent respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.animate()
            .alpha(1.0f)
            .setDuration(500)
    }
}
