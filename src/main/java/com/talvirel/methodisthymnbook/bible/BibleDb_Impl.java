/*
 * Concrete Room database over two tables: bibleList and bibleTexts. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema, then passes it to
 * the configured SQLite open helper factory. The identity hash written into room_master_table on
 * creation is the same string given to RoomOpenHelper, which checks the stored hash when the file
 * opens. clearAllTables empties both tables in one transaction. getBibleDao lazily builds one
 * BibleDaoImpl bound to this database.
 */
package com.talvirel.methodisthymnbook.bible;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bible.BibleDaoImpl;
import app.bible.VerseDao;

public final class BibleDb_Impl extends BibleDb {
    /**
     * Cached DAO. It is volatile so the unlocked fast-path read in getBibleDao sees an instance
     * that another thread has fully published.
     */
    public volatile VerseDao _bibleDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version. RoomOpenHelper calls these hooks to create,
        // open, migrate and validate the database file.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // _id is the only NOT NULL column and the primary key; every other column is
                // nullable. onValidateSchema expects exactly this, with notNull false on all
                // columns but _id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bibleList` (`_id` INTEGER NOT NULL, `bookId` INTEGER, `displayId` TEXT, `bookName` TEXT, `totalChapters` INTEGER, `totalVerses` INTEGER, `subVerses` TEXT, PRIMARY KEY(`_id`))");
                // There is no foreign key or index here, which matches the empty sets built in
                // onValidateSchema. Adding either in one place but not the other makes validation
                // fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bibleTexts` (`_id` INTEGER NOT NULL, `chapter_id` INTEGER, `chapter_num` INTEGER, `verse_num` INTEGER, `verse_text` TEXT, `bookmark` INTEGER, `highlight` INTEGER, PRIMARY KEY(`_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row id 42 holds the schema identity hash, and INSERT OR REPLACE keeps a
                // single row. The hash must equal the first hash argument passed to
                // RoomOpenHelper, or opening reports an identity mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39c07095569c7b3d7baa359f63a71501')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped. room_master_table stays, and
                // createAllTables rewrites its row.
                _db.execSQL("DROP TABLE IF EXISTS `bibleList`");
                _db.execSQL("DROP TABLE IF EXISTS `bibleTexts`");
                List<RoomDatabase.Callback> callbacks = BibleDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        // the callbacks do nothing here; each one is only null-checked
                        BibleDb_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> callbacks = BibleDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        // the callbacks do nothing here; each one is only null-checked
                        BibleDb_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened connection, then sets up the invalidation tracker on it before
                // any callback's onOpen runs.
                BibleDb_Impl.this.mDatabase = _db;
                BibleDb_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = BibleDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        // Unlike onCreate and dropAllTables, here each registered callback really
                        // receives onOpen with the database.
                        BibleDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration. No FTS table is
                // declared here, so nothing is dropped unless such triggers exist in the file.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected bibleList layout. Each Column gives the name, SQL type, notNull,
                // primary-key position (1 for _id, 0 otherwise) and no default value; the last
                // argument 1 marks the column as coming from an entity.
                HashMap<String, TableInfo.Column> _columnsBibleListModel = new HashMap<>(7);
                _columnsBibleListModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsBibleListModel.put("bookId",
                        new TableInfo.Column("bookId", "INTEGER", false, 0, null, 1));
                _columnsBibleListModel.put("displayId",
                        new TableInfo.Column("displayId", "TEXT", false, 0, null, 1));
                _columnsBibleListModel.put("bookName",
                        new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
                _columnsBibleListModel.put("totalChapters",
                        new TableInfo.Column("totalChapters", "INTEGER", false, 0, null, 1));
                _columnsBibleListModel.put("totalVerses",
                        new TableInfo.Column("totalVerses", "INTEGER", false, 0, null, 1));
                _columnsBibleListModel.put("subVerses",
                        new TableInfo.Column("subVerses", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysBibleListModel = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBibleListModel = new HashSet<>(0);
                TableInfo _infoBibleListModel = new TableInfo("bibleList", _columnsBibleListModel,
                        _foreignKeysBibleListModel, _indicesBibleListModel);
                // TableInfo.read inspects the real table in the file. equals compares columns,
                // foreign keys and indices, so any drift from the CREATE statement above fails
                // here.
                TableInfo _existingBibleListModel = TableInfo.read(_db, "bibleList");
                if (!_infoBibleListModel.equals(_existingBibleListModel)) {
                    // An invalid result names the table and its model class and prints both
                    // layouts. Room then refuses to open the database with this message.
                    return new RoomOpenHelper.ValidationResult(false,
                            "bibleList(com.talvirel.methodisthymnbook.bible.BibleListModel).\n"
                                    + " Expected:\n" + _infoBibleListModel + "\n"
                                    + " Found:\n" + _existingBibleListModel);
                }
                // Same check for bibleTexts. It runs only after bibleList passed, so one result
                // reports at most one mismatched table.
                HashMap<String, TableInfo.Column> _columnsVersesModel = new HashMap<>(7);
                _columnsVersesModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsVersesModel.put("chapter_id",
                        new TableInfo.Column("chapter_id", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("chapter_num",
                        new TableInfo.Column("chapter_num", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("verse_num",
                        new TableInfo.Column("verse_num", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("verse_text",
                        new TableInfo.Column("verse_text", "TEXT", false, 0, null, 1));
                _columnsVersesModel.put("bookmark",
                        new TableInfo.Column("bookmark", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("highlight",
                        new TableInfo.Column("highlight", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysVersesModel = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesVersesModel = new HashSet<>(0);
                TableInfo _infoVersesModel = new TableInfo("bibleTexts", _columnsVersesModel,
                        _foreignKeysVersesModel, _indicesVersesModel);
                TableInfo _existingVersesModel = TableInfo.read(_db, "bibleTexts");
                if (!_infoVersesModel.equals(_existingVersesModel)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "bibleTexts(com.talvirel.methodisthymnbook.bible.VersesModel).\n"
                                    + " Expected:\n" + _infoVersesModel + "\n"
                                    + " Found:\n" + _existingVersesModel);
                }
                // Both tables matched, so the open proceeds with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "39c07095569c7b3d7baa359f63a71501", "f42748529c964ce91692b48516a3ebd0");
        Context context = config.context;
        String name = config.name;
        // The context comes from the DatabaseConfiguration. Without one no SQLite configuration
        // can be built, so this fails early.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name is passed through unchanged. A null name means an in-memory database for
        // SupportSQLiteOpenHelper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The configured factory chooses the concrete SQLite implementation. The callback above
        // drives creation and validation through it.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because deletes block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction. If the second fails, the first rolls back too,
            // so neither table is left half cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bibleList`");
            _db.execSQL("DELETE FROM `bibleTexts`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on failure. Without setTransactionSuccessful it rolls the
            // deletes back.
            super.endTransaction();
            // A full write-ahead-log checkpoint moves the deletes into the main file before
            // VACUUM. The cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped while an outer transaction is
            // still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the two entity
        // tables are tracked for change notifications.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bibleList", "bibleTexts");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The verse DAO needs no type converters, so its entry maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(VerseDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public VerseDao getBibleDao() {
        // Double-checked locking. The fast path returns the cached DAO without locking, and the
        // synchronized block checks again so that concurrent first calls still create only one
        // BibleDaoImpl.
        if (_bibleDao != null) {
            return _bibleDao;
        }
        synchronized (this) {
            if (_bibleDao == null) {
                _bibleDao = new BibleDaoImpl(this);
            }
            return _bibleDao;
        }
    }
}
