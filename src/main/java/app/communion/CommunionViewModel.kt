/*
 * Holds one shared Room database, a repository over it, and LiveData that background page lookups
 * fill.
 */
package app.communion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.talvirel.methodisthymnbook.methodistextra.ExtrazDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Locking on ExtrazDatabase stops two view models from building the database at once; the
     * first build copies the bundled asset and stores it for reuse.
     */
    private val database = synchronized(ExtrazDatabase) {
            ExtrazDatabase.instance ?: Room.databaseBuilder(
                application.applicationContext,
                ExtrazDatabase::class.java,
                "MethodistInfo.db"
            )
                .createFromAsset("database/MethodistInfo.db")
                .build()
                .also { ExtrazDatabase.instance = it }
        }
    
    private val repository = HymnRepository(database)
    val communionLiveData = MutableLiveData<CommunionModel>()
    val communionList get() = repository.dao.getCommunion()
    val extrasList get() = repository.dao.getExtras()

    /**
     * Runs on the IO dispatcher, so the result is posted rather than set; nothing is posted when
     * the lookup returns null.
     */
    fun getCommunionByPageNo(pageNumber: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.getCommunionByPage(pageNumber)?.let {
            val data = repository.getCommunionByPage(pageNumber)
            communionLiveData.postValue(data)
        }
    }
}
