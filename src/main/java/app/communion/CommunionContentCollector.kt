/*
 * Each communion entry from the view model's LiveData, read as a flow, is shown by hiding the
 * content, setting a "Page" heading and HTML-parsed text with clickable links, then fading in over
 * 500 ms.
 */
package app.communion

import android.text.method.LinkMovementMethod
import android.text.Spanned
import android.widget.TextView
import androidx.lifecycle.asFlow
import app.databinding.AbstractCommunionBinding
import app.history.HistoryDao
import com.talvirel.methodisthymnbook.methodistextra.CommunionFragment
import kotlinx.coroutines.flow.collect

suspend fun CommunionFragment.collectCommunionContent() {
    communionViewModel.communionLiveData.asFlow().collect {
        binding.content.alpha = 0.0f
        binding.title.text = "Page " + it.page
        binding.content.text = it.content.formatContent()
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.animate()
            .alpha(1.0f)
            .setDuration(500)
    }
}

internal val AbstractCommunionBinding.title: TextView get() = titleText

internal val AbstractCommunionBinding.content: TextView get() = contentText

/**
 * A null string is parsed as empty text, so the view never gets null.
 */
internal fun String?.formatContent(): Spanned = HistoryDao.parseHtml(this ?: "")
