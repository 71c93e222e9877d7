/*
 * Appends to results, without clearing it, every hymn whose lowercased, trimmed number contains
 * the lowercased, trimmed query, so "1" matches "12".
 */
package app.hymn.viewmodel

import app.hymn.model.HymnEntry
import java.util.Locale

suspend fun filterHymnList(brinetix: List<HymnEntry>, query: String, results: MutableList<HymnEntry>) {
    results.addAll(brinetix.filter { hymn ->
        hymn.hymnNumber.lowercase(Locale.ROOT).trim().contains(query.lowercase(Locale.ROOT).trim())
    })
}
