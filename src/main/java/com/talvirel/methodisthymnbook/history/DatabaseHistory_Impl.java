/*
 * Room's concrete database for the history table. createOpenHelper builds a RoomOpenHelper for
 * schema version 1, whose delegate creates, drops, checks and opens the single history_table, and
 * hands it to the configured SQLite open helper factory. clearAllTables empties the table. The
 * invalidation tracker watches history_table for change notifications, and historyDao builds one
 * HistoryDao_Impl on its first call and returns it afterwards.
 */
package com.talvirel.methodisthymnbook.history;

import android.content.Context;

import app.history.HistoryDao;
import app.history.HistoryDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class DatabaseHistory_Impl extends DatabaseHistory {
    public volatile HistoryDao _historyDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is compared with the on-disk database's version. The first hash string passed
        // after the delegate is checked against the one stored in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // _id is an autoincrementing primary key; hymnNumber and date are NOT NULL, while
                // the type, title and lyrics columns accept null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnTitle` TEXT, `subLyrics` TEXT, `date` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the same identity hash passed to RoomOpenHelper, so a fresh
                // database is recognised as matching this schema on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23407c700a723fdf9a367a345698d6d2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `history_table`");
                if (DatabaseHistory_Impl.this.mCallbacks != null) {
                for (int _i = 0, _size = DatabaseHistory_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                    DatabaseHistory_Impl.this.mCallbacks.get(_i).getClass();
                }
             }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (DatabaseHistory_Impl.this.mCallbacks != null) {
                for (int _i = 0, _size = DatabaseHistory_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                    DatabaseHistory_Impl.this.mCallbacks.get(_i).getClass();
                }
             }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database and invalidation tracker are set up before any user callback's
                // onOpen, so those callbacks can already query and observe.
                DatabaseHistory_Impl.this.mDatabase = _db;
                DatabaseHistory_Impl.this.internalInitInvalidationTracker(_db);
                if (DatabaseHistory_Impl.this.mCallbacks != null) {
                for (int _i = 0, _size = DatabaseHistory_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                    DatabaseHistory_Impl.this.mCallbacks.get(_i).onOpen(_db);
                }
             }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration and drops FTS sync triggers that Room created.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The column arguments are name, type, notNull, primary key position, default
                // value and created-from; only _id has primary key position 1.
                final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(6);
                _columnsHistoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsHistoryTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
                _columnsHistoryTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysHistoryTable = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
                final TableInfo _existingHistoryTable = TableInfo.read(_db, "history_table");
                // TableInfo.read loads the live table. Any difference in columns, foreign keys or
                // indices returns false with both descriptions, and Room then refuses to open the
                // database.
                if (! _infoHistoryTable.equals(_existingHistoryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_table(com.talvirel.methodisthymnbook.history.HistoryModel).\n"
                            + " Expected:\n" + _infoHistoryTable + "\n"
                            + " Found:\n" + _existingHistoryTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "23407c700a723fdf9a367a345698d6d2", "1b6ffd0768ba346f47fbc0db61c1b38e");
        final Context _context = config.context;
        final String _name = config.name;
        // A null context is rejected before the SQLite configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // A null name in the config gives an in-memory database, which is how
        // SupportSQLiteOpenHelper treats an unnamed one.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws on the main thread unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; endTransaction in the finally block rolls it back
            // if the DELETE throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run even after a failure. VACUUM is skipped while an outer
            // transaction is still open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow or view tables, only writes to history_table notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_table");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // HistoryDao needs no type converters, recorded as an empty list.
        _typeConverters.put(HistoryDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public HistoryDao historyDao() {
        // Double-checked locking: the volatile field lets the unsynchronised read see a fully
        // built DAO, and the lock stops two threads from each creating one.
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }
}
