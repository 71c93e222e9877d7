package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// A failed read yields empty preferences; any other error is rethrown.
val adsDataFireStoreErrorHandler: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { exception ->
    if (exception !is IOException) {
        // Only IOException is absorbed; anything else, cancellation included, propagates to the
        // collector.
        throw exception
    }
    emit(emptyPreferences())
}
