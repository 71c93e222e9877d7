/*
 * Opens the search history file through a RoomOpenHelper delegate at schema version 1. A new file
 * gets search_table and the identity row; an existing one is checked against the expected hash,
 * then against the column layout in onValidateSchema. The invalidation tracker watches
 * search_table, searchDao lazily builds one SearchDaoImpl, and clearAllTables empties the table
 * then compacts the file.
 */
package com.talvirel.methodisthymnbook.search;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.search.DaoSearch;
import app.search.SearchDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The search history database: the search_table that SearchDaoImpl reads and writes, plus the
 * room_master_table row that records which layout was written.
 */
public final class DatabaseSearch_Impl extends DatabaseSearch {
  /**
   * Volatile for the unlocked read in searchDao.
   */
  public volatile DaoSearch searchDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite record the highest id used in sqlite_sequence, so ids of
        // deleted rows are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchText` TEXT, `searchDate` INTEGER, `searchHymnType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1480dbe77fa97bbf4b654471b41c7fc3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Unlike the open path, neither this nor onCreate passes the event to registered
        // callbacks.
        _db.execSQL("DROP TABLE IF EXISTS `search_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and invalidation tracker are set before callbacks run; the loop reads size()
        // on each pass instead of caching it.
        DatabaseSearch_Impl.this.mDatabase = _db;
        DatabaseSearch_Impl.this.internalInitInvalidationTracker(_db);
        if (DatabaseSearch_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < DatabaseSearch_Impl.this.mCallbacks.size(); _i++) {
            DatabaseSearch_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsSearchTable.put("searchText", new TableInfo.Column("searchText", "TEXT", false, 0, null, 1));
        _columnsSearchTable.put("searchDate", new TableInfo.Column("searchDate", "INTEGER", false, 0, null, 1));
        _columnsSearchTable.put("searchHymnType", new TableInfo.Column("searchHymnType", "TEXT", false, 0, null, 1));
        final TableInfo _infoSearchTable = new TableInfo("search_table", _columnsSearchTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSearchTable = TableInfo.read(_db, "search_table");
        // Any difference, such as searchDate declared TEXT in the file, fails validation, and the
        // open is refused with both layouts in the message.
        if (!_infoSearchTable.equals(_existingSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_table(app.search.SearchHistoryItem).\n"
                  + " Expected:\n" + _infoSearchTable + "\n"
                  + " Found:\n" + _existingSearchTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1480dbe77fa97bbf4b654471b41c7fc3", "1480dbe77fa97bbf4b654471b41c7fc3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; writes to search_table through this database notify observers of
    // that table.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "search_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE leaves sqlite_sequence untouched: if ids 1 to 5 were used, the first insert after
      // clearing gets 6.
      _db.execSQL("DELETE FROM `search_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM run after the transaction closes; VACUUM is skipped while an outer
      // transaction is still open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoSearch.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DaoSearch searchDao() {
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps two racing callers from each building a
        // SearchDaoImpl.
        if (searchDao == null) {
          searchDao = new SearchDaoImpl(this);
        }
        return searchDao;
      }
    }
  }
}
