/*
 * Backs the hymn favourites screen. It opens the current and old favourites databases, builds a
 * FavRepository over both and re-exposes its status, search query and filtered results. Five
 * seconds after creation, if the Bmark.db file exists, it starts a migration job. Clearing the
 * view model cancels the repository's check, load and save jobs.
 */
package app.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.history.toFavModel
import app.hymn.model.HymnEntry
import app.result.ActionResult
import com.talvirel.methodisthymnbook.favorites.FavouriteDatabase
import com.talvirel.methodisthymnbook.favorites.OldFavouriteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FavViewModel(application: Application) : AndroidViewModel(application) {

    val favDatabase: FavouriteDatabase = FavouriteDatabase.getInstance(application)
    val oldFavDatabase: OldFavouriteDatabase = OldFavouriteDatabase.getInstance(application)
    val context: Application = application
    val repository = FavRepository(favDatabase,oldFavDatabase)

    val actionResults: Flow<ActionResult> = repository.status
    val searchQueries: Flow<String> = repository.searchQuery

    init {
        viewModelScope.launch(Dispatchers.IO) {
           // The delay runs in viewModelScope, so clearing the view model during these five
           // seconds cancels the file check.
           delay(5000L)
             val oldDb = context.getDatabasePath("Bmark.db")
            if (oldDb.exists()) {
                repository.loadJob?.cancel()
                // The migration runs in its own scope rather than viewModelScope, so only the
                // loadJob cancel in onCleared stops it.
                repository.loadJob =CoroutineScope(Dispatchers.IO).launch {
                    (OldToNewFavMigration(repository, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }

    override fun onCleared() {
        repository.checkJob?.cancel()
        repository.loadJob?.cancel()
        repository.saveJob?.cancel()
    }

    fun saveHymn(data: HymnEntry) {
        // Entries that give no favourite model are ignored; a newer save cancels an unfinished
        // save.
        data.toFavModel()?.let { items ->
            repository.saveJob?.cancel()
            repository.saveJob = CoroutineScope(Dispatchers.IO).launch {
                repository.setFavourite(items)
            }
        }
    }

    val favoriteBrinetix = repository.allFavSearchResults
    val events = actionResults

    fun deleteFavWithNumAndType(num: String, type: String) {
        // The delete runs in viewModelScope, so one still running when the view model is cleared
        // is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteFavWithNumAndType(num, type)
        }
    }

}
