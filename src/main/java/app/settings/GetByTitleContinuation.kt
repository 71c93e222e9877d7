package app.settings

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// A failed read is logged and yields empty preferences; any other error is rethrown.
val getByTitleErrorHandler: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { exception ->
    if (exception !is IOException) {
        // Non-IO errors propagate unlogged; only IOException is logged and replaced by an empty
        // snapshot.
        throw exception
    }
    Log.d("DataStore", exception.message.toString())
    emit(emptyPreferences())
}
