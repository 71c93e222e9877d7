/*
 * Declares the Room database for favourite Bible verses and keeps one shared instance per process.
 * Callers get it through getInstance, then reach the verse DAO through bibleFavDao, which just
 * defers to the abstract getIntService that the concrete Room subclass implements.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.favorites.BibleFavDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Room database holding the favourite Bible verses.
 */
public abstract class DatabaseBibleFav extends RoomDatabase {
    public static volatile DatabaseBibleFav INSTANCE;
    public static final DatabaseBibleFav.Companion Companion = new DatabaseBibleFav.Companion(null);

    /**
     * Get favorite bible verses DAO
     */
    public abstract BibleFavDao getIntService();

    public BibleFavDao bibleFavDao() {
        return getIntService();
    }

    // Returns the shared database, building it on first use
    public static DatabaseBibleFav getInstance(Context context) {
        DatabaseBibleFav database;
        // Every call takes the lock on Companion, even once INSTANCE is set, so two concurrent
        // first callers cannot each build a database.
        synchronized (Companion) {
            database = DatabaseBibleFav.INSTANCE;
            if (database == null) {
                // The application context keeps the database from holding an Activity. The file
                // name "bibleFavDb" selects the stored data, so a different name would open a file
                // without the saved verses.
                database = Room.databaseBuilder(context.getApplicationContext(), DatabaseBibleFav.class, "bibleFavDb")
                        .build();
                DatabaseBibleFav.INSTANCE = database;
            }
        }
        return database;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
