package com.talvirel.methodisthymnbook.search

import androidx.room.RoomDatabase
import app.search.DaoSearch

/**
 * Search history database; one instance is kept for the process once a view model has built it.
 */
abstract class DatabaseSearch : RoomDatabase() {
    abstract fun searchDao(): DaoSearch

    companion object {
        @Volatile
        private var instance: DatabaseSearch? = null

        fun getInstance(): DatabaseSearch? = instance

        /**
         * Replaces any earlier instance without closing it. getInstance returns null until this
         * has been called.
         */
        fun updateDbInstance(database: DatabaseSearch) {
            instance = database
        }
    }
}
