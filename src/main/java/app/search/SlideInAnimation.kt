package app.search

import com.talvirel.methodisthymnbook.search.SearchFragment
import kotlinx.coroutines.delay

suspend fun SearchFragment.slideInAnimation(){
    // The 1.5-second pause runs before either view slides in.
    delay(1500)
    binding.selectCon.slideIn()
    binding.appBar.slideDown()
}
