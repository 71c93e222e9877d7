package app.history

class LoadHistoryCoroutine(private val viewModel: HistoryViewModel) {
    suspend operator fun invoke() {
        // Each emitted list replaces history wholesale, for as long as collection runs.
        viewModel.database.historyDao().observeItems().collect {
            viewModel.history.value = it
        }
    }
}
