package app.history

import app.hymn.model.HymnEntry

class HymnModelSaveJob(private val viewModel: HistoryViewModel, private val songData: HymnEntry) {
    suspend operator fun invoke() {
        val songEntity = HistoryItem(
            hymnNumber = songData.hymnNumber,
            lyrics = songData.lyrics,
            author = songData.author,
            hymnType = songData.category,
            viewedAt = ConnectionUtils.currentDate()
        )

        // Keyed on number plus type string, so one number under two categories keeps two rows.
        val itemId = viewModel.database.historyDao().countItem(songEntity.hymnNumber, songEntity.hymnType.toString())

        // Null means no row yet, so insert; otherwise update that row with this viewedAt.
        if (itemId == null) {
            viewModel.database.historyDao().saveItem(songEntity)
        } else {
            viewModel.database.historyDao().updateItem(
                songEntity.hymnNumber, songEntity.hymnType.toString(), songEntity
            )
        }
    }
}
