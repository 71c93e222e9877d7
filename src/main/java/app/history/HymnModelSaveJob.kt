package app.history

import app.hymn.model.HymnEntry

class HymnModelSaveJob(private val viewModel: HistoryViewModel, private val songData: HymnEntry) {
    suspend operator fun invoke() {
        // HistoryItem(id, hymnNumber, hymnType, hymnTitle, subLyrics, date); HymnEntry's lyrics
        // holds the hymn type, author the title and category the sub-lyrics.
        val songEntity = HistoryItem(
            0,
            songData.hymnNumber,
            songData.lyrics,
            songData.author,
            songData.category,
            ConnectionUtils.currentDate()
        )

        // Keyed on number plus type string, so one number under two categories keeps two rows.
        val itemId = viewModel.database.historyDao().findIdByNumberAndType(songEntity.hymnNumber, songEntity.hymnType.toString())

        // Null means no row yet, so insert; otherwise update that row with this viewedAt.
        if (itemId == null) {
            viewModel.database.historyDao().insertInTransaction(songEntity)
        } else {
            viewModel.database.historyDao().deleteInsertTransact(
                songEntity.hymnNumber, songEntity.hymnType.toString(), songEntity
            )
        }
    }
}
