/*
 * Declares the Room database for the Bible data, with one abstract accessor for the verse DAO, a
 * volatile shared instance slot and an empty companion.
 */
package com.talvirel.methodisthymnbook.bible;

import androidx.room.RoomDatabase;

import app.bible.VerseDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BibleDb extends RoomDatabase {
    public static volatile BibleDb INSTANCE;
    public static final BibleDb.Companion Companion = new BibleDb.Companion(null);

    public abstract VerseDao getBibleDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
