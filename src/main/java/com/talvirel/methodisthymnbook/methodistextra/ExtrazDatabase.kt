package com.talvirel.methodisthymnbook.methodistextra

import androidx.room.RoomDatabase
import app.communion.PageDao

/**
 * Room database over the prepopulated MethodistInfo.db asset (EXTRAS and HOLLY_COMMUNION).
 */
abstract class ExtrazDatabase : RoomDatabase() {

    abstract fun getDao(): PageDao

    companion object {
        /**
         * Volatile so an instance set on one thread is seen by readers on other threads; it stays
         * null until assigned.
         */
        @Volatile
        var instance: ExtrazDatabase? = null
    }
}
