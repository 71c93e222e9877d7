package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow.catch for the Java repositories, which cannot name `catch` (a Java keyword).
 */
fun catchFlow(flow: Flow<Preferences>, handler: suspend FlowCollector<Preferences>.(Throwable) -> Unit): Flow<Preferences> =
    flow.catch(handler)
