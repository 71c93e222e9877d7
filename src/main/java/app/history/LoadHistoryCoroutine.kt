/*
 * Collects the history DAO's flow and writes each emitted value into viewModel.history as it
 * arrives.
 */
package app.history

import kotlinx.coroutines.flow.collect

class LoadHistoryCoroutine(private val viewModel: HistoryViewModel) {
    suspend operator fun invoke() {
        viewModel.database.historyDao().getHistory().collect {
            viewModel.history.value = it
        }
    }
}
