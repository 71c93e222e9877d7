package app.hymn.viewmodel

import java.util.Date

/**
 * Where the display screen records that a hymn was viewed: exists, then update or save.
 */
interface DetailsApi {
    suspend fun exists(hymnNumber: String): Boolean

    suspend fun update(hymnNumber: String, hymnType: String, updateDate: Date)

    suspend fun save(hymnNumber: String, hymnType: String, updateDate: Date)
}
