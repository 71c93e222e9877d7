/*
 * After a 1.5-second pause, passes the fragment's app bar and floating action button to
 * ConnectionUtils.slideIn with zero duration.
 */
package app.hymn.ui

import app.history.ConnectionUtils
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix
import kotlinx.coroutines.delay

class BrinetixImageLoader(val brinetix: FragmentBrinetix)  {

    suspend fun invokeSuspend() {
        delay(1500)

        ConnectionUtils.slideIn(brinetix.binding.appBar, duration = 0L)
        ConnectionUtils.slideIn(
            brinetix.binding.fab,
            duration = 0L
        )
    }
}
