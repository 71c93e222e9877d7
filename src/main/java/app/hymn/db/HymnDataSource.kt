package app.hymn.db

import app.hymn.model.HymnEntry
import kotlinx.coroutines.flow.Flow

/**
 * Reads the five hymn book tables: a suspend list per book, and a Flow of one hymn per book.
 */
interface HymnDataSource {
    suspend fun getAllBrinetix(): List<HymnEntry>

    suspend fun getRecentBrinetix(): List<HymnEntry>

    suspend fun getDownloadedBrinetix(): List<HymnEntry>

    suspend fun getHistoryBrinetix(): List<HymnEntry>

    suspend fun getFavoriteBrinetix(): List<HymnEntry>

    fun observeBrinetixByTitle(hymnNumber: Int, hymnType: String): Flow<HymnEntry>

    fun observeBrinetixBySort(hymnNumber: Int, hymnType: String): Flow<HymnEntry>

    fun observeBrinetixByCategory(hymnNumber: Int, hymnType: String): Flow<HymnEntry>

    fun observeBrinetixByKeyword(hymnNumber: Int, hymnType: String): Flow<HymnEntry>

    fun observeBrinetixByNumber(hymnNumber: Int, hymnType: String): Flow<HymnEntry>
}
