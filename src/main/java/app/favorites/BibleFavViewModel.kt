/*
 * Builds the Bible favourites repository over the current and old databases and exposes its action
 * and message flows to the UI. Shortly after creation it migrates favourites from the old bookmark
 * file when that file exists. When the ViewModel is cleared, it cancels the repository's pending
 * check and load jobs.
 */
package app.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvirel.methodisthymnbook.favorites.DatabaseBibleFav
import com.talvirel.methodisthymnbook.favorites.OldFavouriteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BibleFavViewModel(private val application: Application) : AndroidViewModel(application) {
    private val database = DatabaseBibleFav.getInstance(application)
    private val oldDatabase = OldFavouriteDatabase.getInstance(application)
    @JvmField val repository = RepositoryBibleFav(database, oldDatabase)

    val status = repository.actionFlow
    val message = repository.searchFlow
    val actionResults = status

    init {
        // after a short delay, move favourites from the old bookmark database if it is still present
        viewModelScope.launch(Dispatchers.IO) {
            // The migration waits five seconds, and viewModelScope is cancelled when the ViewModel
            // is cleared, so an early clear skips it.
            delay(5000L)
            val databasePath = application.getDatabasePath("Bmark.db")
            if (databasePath.exists()) {
                repository.migrateOldFavs()
            }
        }
    }

    override fun onCleared() {
        repository.favCheckJob?.cancel()
        repository.loadJob?.cancel()
    }
}
