package com.talvirel.methodisthymnbook.favorites;

import androidx.room.RoomDatabase;

import app.favorites.BibleFavDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Room database holding the favourite Bible verses.
 */
public abstract class DatabaseBibleFav extends RoomDatabase {
    /**
     * Holds the single shared database once built; volatile so a thread that reads it sees the
     * fully set reference.
     */
    public static volatile DatabaseBibleFav INSTANCE;
    public static final DatabaseBibleFav.Companion Companion = new DatabaseBibleFav.Companion(null);

    /**
     * Get favorite bible verses DAO
     */
    public abstract BibleFavDao getIntService();

    /**
     * Carries no state here; it exists only so callers can reach the class-level holder.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
