/*
 * Fetches a remote text flag two seconds after run is called and publishes it through the view
 * model's dialogVisibleFlow. Any network or read failure is swallowed, leaving the flow unchanged.
 */
package app.hymn.viewmodel

import androidx.lifecycle.viewModelScope

import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppUpdateCheck(
    private val viewModel: HymnViewModel
) {
    suspend fun run() {
        delay(2000)
        try {
            val http =
                URL(System.getProperty("updateCheck.url", "https://updates.example/dialogVisisblity.txt")).openConnection() as HttpURLConnection
            val sb = StringBuilder()
            val isr = InputStreamReader(http.inputStream, Charsets.UTF_8)
            val br = isr.buffered()
            // Only the first line is read, and toBoolean makes "true" in any letter case true and
            // every other text false.
            br.readLine().forEach {
                sb.append(it)
            }
            viewModel.viewModelScope.launch {
                viewModel.dialogVisibleFlow.value = sb.toString().toBoolean()
            }
            br.close()
        } catch (e: Exception) {
        }
    }
}
