/*
 * Turns each preferences snapshot from the source flow into one share-link string. It emits the
 * value stored under chbVersionLinkKey, or a fixed store URL when that key is absent.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import app.settings.FirebaseSharedPref.PrefKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareLinkFlow internal constructor(
    private val source: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ShareLinkCollector(collector))
    }

    class ShareLinkCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The let block returns Unit, which is non-null, so the elvis fallback emits only when
            // the key is missing, never after a stored value.
            value[PrefKeys.chbVersionLinkKey]?.let { string ->
                collector.emit(string)
            } ?: collector.emit("https://play.google.com/store/apps/details?id=com.example.app")
        }
    }
}
