/*
 * Keeps shared Bible state in LiveData and StateFlows and turns changes into DAO queries. Books
 * load once at construction, and searchQuery switches filteredSongs between them and a DAO search.
 * Changes to the search text or chapter flows cancel the running fetch and start a VerseFetcher,
 * which posts to verses and verseCount, but only while verseResults or combinedVerses is
 * collected.
 */
package app.bible

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import com.talvirel.methodisthymnbook.bible.BibleDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BibleRepository(yDatabase: BibleDb) {
    val bibleDao: VerseDao = yDatabase.getBibleDao()
    val chapterList = MutableLiveData<List<Int>>()
    @JvmField
    val startChapterFlow = MutableStateFlow(0)
    @JvmField
    val endChapterFlow = MutableStateFlow(0)
    @JvmField
    val selectedVerseFlow = MutableStateFlow(0)
    val chapters = MutableLiveData<List<Int>>(listOf())
    val allSongs = MutableLiveData<List<BibleListModel>>(listOf())
    val filteredSongs: LiveData<List<BibleListModel>>

    val searchQuery = MutableLiveData<String>("")
    val searchText = MutableLiveData<String>("")
    val verses = MutableLiveData<List<Verse?>>()
    @JvmField
    val verseCount = MutableLiveData(0)
    val combinedVerses: Flow<Unit>
    val verseResults: Flow<List<Verse?>?>

    @JvmField
    var bookNumber: Int = 0
    @JvmField
    var chapterNumber: Int = 0

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var verseJob: Job? = null

    @JvmField
    var chapterJob: Job? = null

    init {
        CoroutineScope(Dispatchers.IO).launch {
            allSongs.postValue(bibleDao.getBooks())
        }
        filteredSongs = Transformations.switchMap(searchQuery, ::allSongFilterResult)

        // Once all three sources have a value, each new value cancels the running fetch and
        // launches another with the latest text, end and start.
        combinedVerses = combine(
            searchText.asFlow(),
            endChapterFlow,
            startChapterFlow
        ) { search: String, end: Int, start: Int ->
            val query = "%$search%"
            // A new list for each emission keeps a cancelled fetcher from clearing the list that
            // the next one fills.
            val verses: MutableList<Verse?> = ArrayList<Verse?>()
            // Cancel the previous search before starting a new one
            if (verseJob != null) verseJob!!.cancel()
            verseJob = CoroutineScope(Dispatchers.IO).launch {
                VerseFetcher(this@BibleRepository, verses, start, end, query).fetch()
            }
        }

        // Collecting this also collects combinedVerses, which starts the fetches; the value
        // emitted is whatever VerseFetcher last posted to verses.
        verseResults = combine(
            combinedVerses,
            verses.asFlow()
        ) { _: Unit, verseList: List<Verse?> -> verseList }
    }

    /**
     * An empty query returns allSongs; any other query is wrapped in % signs, so gen becomes
     * %gen%, and passed to searchVerses.
     */
    private fun allSongFilterResult(search: String): LiveData<List<BibleListModel>> {
        val query = "%$search%"
        return if (search == "" || search.isEmpty()) allSongs
        else bibleDao.searchVerses(query)
    }

    /**
     * Needs no database: bookCount 3 gives [1, 2, 3], and zero or less gives an empty list.
     */
    suspend fun loadChapterList(bookCount: Int): MutableList<Int> {
        val buffer: MutableList<Int> = ArrayList<Int>()
        withContext(Dispatchers.IO) {
                for (i in 1..bookCount) {
                    buffer.add(i)
                }
            }
        return buffer
    }

    /**
     * Reads bookNumber and chapterNumber as they are at call time, so both must be set first.
     */
    suspend fun fetchAllVerses(): MutableList<Verse?> {
        val buffer: MutableList<Verse?> = ArrayList()
        withContext(Dispatchers.IO) {
            buffer.addAll(bibleDao.getVersesInRange(bookNumber, chapterNumber))
        }
        return buffer
    }

}
