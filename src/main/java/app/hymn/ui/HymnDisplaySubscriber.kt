/*
 * Reacts to each hymn from the detail view model's currentHymnLive. It stops and re-prepares the
 * tune when the selection differs from the one playing. After a three-second pause it saves the
 * entry to history and logs a Firebase screen-view. When online and lyrics are present, it saves
 * or updates the lyrics through detailsApi in loadJob. collectLatest cancels the block if a newer
 * hymn arrives during the pause, so that replaced hymn is never saved or logged.
 */
package app.hymn.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.history.ConnectionUtils
import app.history.HistoryViewModel
import app.hymn.model.HymnEntry
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HymnDisplaySubscriber(val display: FragmentHymnDisplay) {


    suspend fun invokeSuspend() {
        display.getDetailViewModel().currentHymnLive.asFlow().collectLatest { hymn: HymnEntry ->
            if (hymn.hymnNumber == "") return@collectLatest

            FragmentHymnDisplay.getHymnDetailsViewModel(display).apply {
                // "-1" keeps the previously selected hymn number
                val hymnNumber =
                    if (hymn.hymnNumber != "-1")
                        hymn.hymnNumber.also { currentHymnNumber = it }
                    else currentHymnNumber

                // This requires isPlayingLive to hold a value. For example, with "-1",
                // currentHymnNumber "12" and playingHymn "12", nothing is stopped or prepared.
                if (currentHymnNumber != playingHymn && isPlayingLive.value!!) stopAndReset()
                if (currentHymnNumber != playingHymn) prepareTune()

                delay(3000)
                (display.historyViewModel.value as HistoryViewModel).save(hymn)

                val context: Context?  = display.activity?.applicationContext
                // With "-1" the logged screen name uses the kept currentHymnNumber.
                val bundle = "hymn: $hymnNumber"
                context?.let {
                    val analytics = FirebaseAnalytics.getInstance(it)
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, bundle)
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HymnDisplay")
                    analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
                }

                if (ConnectionUtils.isOnline(display.context?.applicationContext)) {
                    val hymnType = hymn.lyrics
                    if (hymnType != null) {

                        display.getDetailViewModel().apply {
                            val updateDate = ConnectionUtils.currentDate()
                            loadJob?.cancel()
                            // Only the latest hymn's upload goes on. Because it runs in
                            // viewModelScope, collectLatest cancelling this block does not stop
                            // it.
                            loadJob = viewModelScope.launch {
                                try {
                                    // exists chooses between update and save. If detailsApi is
                                    // null, neither call runs.
                                    if (detailsApi?.exists(hymnNumber) == true) detailsApi?.update(
                                        hymnNumber,
                                        hymnType,
                                        updateDate
                                    ) else detailsApi?.save(hymnNumber, hymnType, updateDate)
                                } catch (be: Exception) {
                                    // Other failures are swallowed, but cancellation is rethrown
                                    // so that loadJob?.cancel() still stops the coroutine.
                                    if (be is CancellationException) throw be
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
