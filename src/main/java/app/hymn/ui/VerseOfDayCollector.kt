/*
 * Puts each verse-of-day body into the title text: it drops "<br>" tags, so "a<br>b" becomes "ab",
 * parses the rest as HTML, and sets LinkMovementMethod so links in the text respond to taps.
 */
package app.hymn.ui

import android.text.method.LinkMovementMethod
import androidx.core.text.parseAsHtml
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix
import kotlinx.coroutines.flow.collect

suspend inline fun FragmentBrinetix.verseOfDayCollector(){
    FragmentBrinetix.getDisplayModel(this).repository.verseFlow.collect {
        binding.titleText.text = it.body.replace("<br>","").parseAsHtml()
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }
}
