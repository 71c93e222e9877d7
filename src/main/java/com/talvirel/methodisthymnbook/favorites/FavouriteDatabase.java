/*
 * Declares the Room database for favourite brinetix and keeps one shared instance per process,
 * built on first use by getInstance. favouriteDao and favDao are two equivalent entry points that
 * both return the DAO from the abstract getIntService, which the concrete Room subclass
 * implements.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.favorites.FavDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Room database holding the favourite brinetix.
 */
public abstract class FavouriteDatabase extends RoomDatabase {
    public static volatile FavouriteDatabase INSTANCE;
    public static final FavouriteDatabase.Companion Companion = new FavouriteDatabase.Companion(null);

    /**
     * Get DAO for favorite brinetix
     */
    public abstract FavDao getIntService();

    public FavDao favouriteDao() {
        return getIntService();
    }

    public FavDao favDao() {
        return getIntService();
    }

    // Returns the shared database, building it on first use
    public static FavouriteDatabase getInstance(Context context) {
        FavouriteDatabase database;
        // The lock is taken on every call, not just the first, so concurrent first callers cannot
        // build two databases.
        synchronized (Companion) {
            database = FavouriteDatabase.INSTANCE;
            if (database == null) {
                // Building from the application context means no Activity is retained. The file
                // name "favouriteDb" differs from the Bible favourites file, so the two stores
                // stay in separate files.
                database = Room.databaseBuilder(context.getApplicationContext(), FavouriteDatabase.class, "favouriteDb")
                        .build();
                FavouriteDatabase.INSTANCE = database;
            }
        }
        return database;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
