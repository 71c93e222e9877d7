/*
 * Waits 1.5 seconds, then slides in the selection container and the app bar.
 */
package app.search

import app.history.ConnectionUtils
import com.talvirel.methodisthymnbook.search.SearchFragment
import kotlinx.coroutines.delay

suspend fun SearchFragment.slideInAnimation(){
    delay(1500)
    ConnectionUtils.slideIn(binding.selectCon)
    ConnectionUtils.slideIn(binding.appBar)
}
