package app.hymn.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the display screen records that a hymn was viewed: exists, then update or save.
 */
interface DetailsApi {
    suspend fun exists(hymnNumber: String): Boolean

    suspend fun update(hymnNumber: String, hymnType: String, updateDate: Date)

    suspend fun save(hymnNumber: String, hymnType: String, updateDate: Date)
}

/**
 * The stats server's view count: each view is one telleZo.php post of number, type and date
 * (UpdateHymnStatJob). The server starts a hymn's count on its first post, so every hymn's record
 * exists and saving is the same post.
 */
class HymnStatApi(private val viewModel: HymnViewModel) : DetailsApi {
    /**
     * Always true, so callers always take the update path.
     */
    override suspend fun exists(hymnNumber: String) = true

    override suspend fun update(hymnNumber: String, hymnType: String, updateDate: Date) {
        // The date as the app's other stats posts write it (HistoryDao.currentDateTime).
        val date = SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault()).format(updateDate)
        // The job's run() is called directly in this suspend function.
        UpdateHymnStatJob(viewModel, hymnNumber, hymnType, date).run()
    }

    /**
     * The server starts the count on its first post, so a save is the same post as an update.
     */
    override suspend fun save(hymnNumber: String, hymnType: String, updateDate: Date) =
        update(hymnNumber, hymnType, updateDate)
}
