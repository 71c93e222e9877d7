/*
 * Turns each Preferences snapshot into a ThemeMode by its stored name, defaulting to LIGHT_THEME
 * when selectThemeKey is absent.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ThemeMode> {
    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect { prefs ->
            val value = prefs[FirebaseSharedPref.PrefKeys.selectThemeKey] ?: ThemeMode.LIGHT_THEME.name
            // An unknown stored name makes valueOf throw IllegalArgumentException, ending
            // collection with that error.
            collector.emit(ThemeMode.valueOf(value))
        }
    }
}
