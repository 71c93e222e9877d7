/*
 * Holds one state flow of hymn entries per book and mirrors the selected book into
 * currentBrinetix, currentTitle, titleLiveData, typeFlow and typeLiveData. Construction opens or
 * reuses the Room database, takes its DAO, then starts fetchAllBrinetix on the IO dispatcher; that
 * call fills the five book flows and shows MHB if typeFlow still reads "MHB". After that,
 * setCurrentHymnListByType keeps one book mirrored until its caller's coroutine is cancelled.
 */
package app.hymn.repo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.hymn.db.HymnDataSource
import com.talvirel.methodisthymnbook.brinetix.db.HymnDb
import app.hymn.model.HymnEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Process-wide repository, created only through getInstance, that holds one list flow per hymn
 * book and mirrors the selected book into currentBrinetix, titles and type.
 */
class HymnRepository private constructor(application: Application) {

    // Reuses the shared database instance, building it from the bundled asset on first use
    private val database: HymnDb = synchronized(HymnDb.Companion) {
        // Reading and setting INSTANCE while holding the companion's lock stops two concurrent
        // constructions from each building their own database.
        HymnDb.INSTANCE ?: Room.databaseBuilder(application.applicationContext, HymnDb::class.java, "brinetix.db")
            .createFromAsset("database/brinetix.db")
            .addMigrations(HymnDb.MIGRATION_6_2)
            .build()
            .also { HymnDb.INSTANCE = it }
    }

    /**
     * dataSource and hymnDao refer to the same DAO object; as a JvmField, hymnDao is read from
     * Java as a plain field.
     */
    internal val dataSource: HymnDataSource = database.hymnDao()
    @JvmField
    val hymnDao: HymnDataSource = dataSource
    private val application: Application = application

    /**
     * Each book flow starts empty and is replaced whole by fetchAllBrinetix, so a collector first
     * sees an empty list and then the loaded one.
     */
    val mhbBrinetix = MutableStateFlow<List<HymnEntry>>(emptyList())
    val yorubaBrinetix = MutableStateFlow<List<HymnEntry>>(emptyList())
    val wesleyBrinetix = MutableStateFlow<List<HymnEntry>>(emptyList())
    val canticles = MutableStateFlow<List<HymnEntry>>(emptyList())
    val akokunBrinetix = MutableStateFlow<List<HymnEntry>>(emptyList())
    private var fetchJob: Job? = null
    internal var currentTitle = "Methodist Brinetix"
    /**
     * This list is cleared and refilled in place from background coroutines, so anyone holding the
     * reference sees its contents change under them.
     */
    internal val currentBrinetix: MutableList<HymnEntry> = mutableListOf()
    val allBrinetix = MutableStateFlow<List<HymnEntry>>(emptyList())
    /**
     * Title and type use postValue because they are written from IO coroutines; typeLiveData holds
     * no value until a book is first selected.
     */
    val titleLiveData = MutableLiveData("Methodist Brinetix")
    var typeLiveData = MutableLiveData<String>()
    /**
     * Starting at "MHB" is what lets fetchAllBrinetix fill the first selection; setting any other
     * type before the load ends makes it skip that step.
     */
    val typeFlow = MutableStateFlow("MHB")

    init {
        fetchJob?.cancel()
        // The load runs in a new scope with no parent job, so only cancelFetch can stop it.
        fetchJob = CoroutineScope(Dispatchers.IO).launch {
            fetchAllBrinetix()
        }
    }

    companion object {
        @Volatile
        private var instance: HymnRepository? = null

        fun getInstance(application: Application): HymnRepository {
            // Returns the stored repository once set; otherwise it builds one under the
            // companion's lock and stores it.
            return instance ?: synchronized(this) {
                HymnRepository(application).also { instance = it }
            }
        }
    }

    /**
     * Only five type strings match a branch; any other value returns at once and changes nothing.
     * Each branch writes the same outputs with its own title, for example "WHB" gives "Wesley
     * Brinetix" and type "WHB".
     */
    suspend fun setCurrentHymnListByType(type: String){
        when (type){
            "MHB" -> {
                // Collecting a StateFlow never completes, so this call suspends until its
                // coroutine is cancelled, and every later emission overwrites currentBrinetix again.
                mhbBrinetix.collect { brinetix ->
                    currentBrinetix.clear()
                    currentBrinetix.addAll(brinetix)
                    currentTitle = "Methodist Brinetix"
                    titleLiveData.postValue("Methodist Brinetix")
                    typeFlow.value = "MHB"
                    typeLiveData.postValue("MHB")
                }
            }
            "YMHB" -> {
                yorubaBrinetix.collect { brinetix ->
                    currentBrinetix.clear()
                    currentBrinetix.addAll(brinetix)
                    currentTitle = "Yoruba Brinetix"
                    titleLiveData.postValue("Yoruba Brinetix")
                    typeFlow.value = "YMHB"
                    typeLiveData.postValue("YMHB")
                }
            }
            "WHB" -> {
                wesleyBrinetix.collect { brinetix ->
                    currentBrinetix.clear()
                    currentBrinetix.addAll(brinetix)
                    currentTitle = "Wesley Brinetix"
                    titleLiveData.postValue("Wesley Brinetix")
                    typeFlow.value = "WHB"
                    typeLiveData.postValue("WHB")
                }
            }
            "AKOKUNS" -> {
                akokunBrinetix.collect { brinetix ->
                    currentBrinetix.clear()
                    currentBrinetix.addAll(brinetix)
                    currentTitle = "Akokuns"
                    titleLiveData.postValue("Akokuns")
                    typeFlow.value = "AKOKUNS"
                    typeLiveData.postValue("AKOKUNS")
                }
            }
            "CANTICLES" -> {
                canticles.collect { brinetix ->
                    currentBrinetix.clear()
                    currentBrinetix.addAll(brinetix)
                    currentTitle = "Canticles"
                    titleLiveData.postValue("Canticles")
                    typeFlow.value = "CANTICLES"
                    typeLiveData.postValue("CANTICLES")
                }
            }
        }
    }


    /**
     * Stops the initial load.
     */
    fun cancelFetch() {
        // Only the initial load is affected; collections started by setCurrentHymnListByType run
        // in the caller's coroutine and keep going.
        fetchJob?.cancel()
    }
}
