package app.hymn.ui

import android.text.method.LinkMovementMethod
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix
import kotlinx.coroutines.flow.collect

internal suspend inline fun FragmentBrinetix.verseOfDayCollector(){
    displayModel.verseOfDay.verseOfDayFlow.collect {
        // Line-break tags are dropped before HTML parsing, so the verse renders without those
        // breaks.
        binding.vod.text = it.body.replace("<br>","").fromHtml()
        // Needed so links inside the parsed HTML respond to taps.
        binding.vod.movementMethod = LinkMovementMethod.getInstance()
    }
}
