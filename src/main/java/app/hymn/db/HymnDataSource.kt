/*
 * Contract for reading hymns. Five suspend functions return whole lists of HymnEntry, and five
 * observe functions return a Flow of a single HymnEntry chosen by number and type. The five
 * per-book get functions are default methods that pass their arguments unchanged to one observe
 * function each, so an implementation needs to supply only the ten abstract members.
 */
package app.hymn.db

import app.hymn.model.HymnEntry
import kotlinx.coroutines.flow.Flow

/**
 * Reads the five hymn book tables: a suspend list per book, and a Flow of one hymn per book.
 */
interface HymnDataSource {
    /**
     * Suspends, so it must be called from a coroutine, and it returns the whole list at once.
     */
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

    /**
     * The book mapping is fixed here: Mhb reads by title, Ymhb by sort, Hymn by category, Canticle
     * by keyword and Akokun by number. Overriding an observe function therefore also changes the
     * book that aliases it.
     */
    fun getMhbHymn(hymnNumber: Int, hymnType: String): Flow<HymnEntry> = observeBrinetixByTitle(hymnNumber, hymnType)

    fun getYmhbHymn(hymnNumber: Int, hymnType: String): Flow<HymnEntry> = observeBrinetixBySort(hymnNumber, hymnType)

    fun getHymn(hymnNumber: Int, hymnType: String): Flow<HymnEntry> = observeBrinetixByCategory(hymnNumber, hymnType)

    fun getCanticle(hymnNumber: Int, hymnType: String): Flow<HymnEntry> = observeBrinetixByKeyword(hymnNumber, hymnType)

    fun getAkokunHymn(hymnNumber: Int, hymnType: String): Flow<HymnEntry> = observeBrinetixByNumber(hymnNumber, hymnType)
}
