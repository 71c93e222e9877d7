/*
 * Room database whose single DAO is HistoryDao; the volatile static instance field can hold one
 * shared database, and Companion is empty.
 */
package com.talvirel.methodisthymnbook.history;

import app.history.HistoryDao;

import androidx.room.RoomDatabase;

public abstract class DatabaseHistory extends RoomDatabase {
    public static volatile DatabaseHistory instance;
    public static final DatabaseHistory.Companion Companion = new DatabaseHistory.Companion();

    public abstract HistoryDao historyDao();

    public static final class Companion {
        public Companion() {}
    }
}
