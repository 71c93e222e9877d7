package app.hymn.model

/**
 * The row model under the name the list and display helpers use.
 */
typealias Hymn = HymnEntry
