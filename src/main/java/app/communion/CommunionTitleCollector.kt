/*
 * Applies each emitted font size, making the title two units larger than the content.
 */
package app.communion

import com.talvirel.methodisthymnbook.methodistextra.CommunionFragment
import kotlinx.coroutines.flow.collect

suspend fun CommunionFragment.collectCommunionTitle() {
    sharedViewModel.fontSizeFlow.collect {
        binding.title.textSize = (it + 2).toFloat()
        binding.content.textSize = it.toFloat()
    }
}
