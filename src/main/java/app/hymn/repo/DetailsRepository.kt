/*
 * Writes a string to a given stream as UTF-8, closes the stream, logs the outcome to Firebase
 * Analytics, and reports a status on a channel that callers read through eventFlow. A successful
 * write sends an idle result and an IOException sends a loading result. Both sends run in new
 * main-thread coroutines, so writeFile itself never suspends.
 */
package app.hymn.repo

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.FileOutputStream
import java.io.IOException

internal class DetailsRepository(con : Context){
    @JvmField val context : Context? = con
    /**
     * Created with no capacity, so each send waits until a collector of eventFlow takes the value.
     */
    internal val events = Channel<DetailsResult>()
    /**
     * Each value goes to only one collector, even when several collect.
     */
    val eventFlow = events.receiveAsFlow()
    /**
     * The same flow as eventFlow under a second name.
     */
    val saveResults = eventFlow

    var writeJob : Job? = null

    fun writeFile(fileToString: String, fileOutputStream: FileOutputStream) {
        try {
            // The stream is closed only after the write succeeds.
            fileOutputStream.write(fileToString.toByteArray(Charsets.UTF_8)); fileOutputStream.close()
                CoroutineScope(Dispatchers.Main).launch {
                    events.send(DetailsResult.IdleResult.instance)
                }
            val message = "saveHymn_mhb"
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, message)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "saveHymn_share_mhb")
            if (context != null) {
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
            }
        } catch (e: IOException) {

            // A null message becomes the text "null".
            val message = e.message.toString()
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, message)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SaveHymnToDeviceError")
            if (context != null) {
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
            }

                CoroutineScope(Dispatchers.Main).launch {
                    events.send(DetailsResult.LoadingResult.instance)
                }
        }
    }

}
