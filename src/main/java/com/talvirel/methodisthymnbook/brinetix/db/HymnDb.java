/*
 * Declares the hymn Room database as an abstract class whose subclass supplies the hymnDao data
 * source, along with a version migration and a shared instance slot.
 */
package com.talvirel.methodisthymnbook.brinetix.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.hymn.db.HymnDataSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HymnDb extends RoomDatabase {
    /**
     * Built with versions 6 and 2; a Room builder given this object can perform that version
     * change without touching any table.
     */
    public static final Migration MIGRATION_6_2 = new Migration(6, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No schema changes between these versions.
            Intrinsics.checkNotNullParameter(database, "database");
        }
    };
    /**
     * volatile makes a write from one thread visible to other threads reading the shared instance.
     */
    public static volatile HymnDb INSTANCE;
    public static final HymnDb.Companion Companion = new HymnDb.Companion(null);

    public abstract HymnDataSource hymnDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
