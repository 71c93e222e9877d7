/*
 * Concrete Room database for the single fav_table table. createOpenHelper builds a version 1
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, then passes it to
 * the open helper factory from the Room builder configuration. getIntService builds the DAO once
 * and caches it in _intService. clearAllTables empties the table, and the invalidation tracker
 * watches it for observers.
 */
package com.talvirel.methodisthymnbook.favorites;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.favorites.FavDao;
import app.favorites.FavDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavouriteDatabase_Impl extends FavouriteDatabase {
  public volatile FavDao _intService;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash string after this delegate must equal the one inserted into room_master_table
    // in createAllTables. Changing one without the other makes opening fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called on a destructive migration: the table is dropped before the registered callbacks
        // are notified.
        _db.execSQL("DROP TABLE IF EXISTS `fav_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // note has no NOT NULL, so it is the only nullable column. The other five columns reject
        // nulls on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fav_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT NOT NULL, `hymnTitle` TEXT NOT NULL, `subLyrics` TEXT NOT NULL, `note` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema hash. INSERT OR REPLACE overwrites an earlier row rather than
        // failing on the same key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccd3e74fb3b6bc6fd8c2737358895291')");
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavTable = new HashMap<String, TableInfo.Column>(6);
        // The third argument is notNull and the fourth is the primary-key position; _id is the
        // only column at position 1.
        _columnsFavTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsFavTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsFavTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", true, 0, null, 1));
        _columnsFavTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", true, 0, null, 1));
        _columnsFavTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", true, 0, null, 1));
        // notNull is false only for note, matching the nullable column in createAllTables. Any
        // mismatch makes validation fail.
        _columnsFavTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavTable = new TableInfo("fav_table", _columnsFavTable, _foreignKeysFavTable, _indicesFavTable);
        final TableInfo _existingFavTable = TableInfo.read(_db, "fav_table");
        // Any difference from the table read from disk, whether in columns, foreign keys or
        // indices (none are expected), returns a failure whose message shows the expected and
        // found layouts.
        if (! _infoFavTable.equals(_existingFavTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fav_table(com.talvirel.methodisthymnbook.favorites.FavModel).\n"
                  + " Expected:\n" + _infoFavTable + "\n"
                  + " Found:\n" + _existingFavTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ccd3e74fb3b6bc6fd8c2737358895291", "a7bf56524ffcbf33691d553011a29e5a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the RoomDatabase and ended in finally, so it is closed
      // even when the DELETE throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fav_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction closes. VACUUM is skipped while an outer
      // transaction is open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FavDao needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(FavDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only fav_table is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fav_table");
  }

  @Override
  public FavDao getIntService() {
    // The volatile read avoids the lock once the DAO exists. The second check inside the lock
    // stops two threads each building a FavDaoImpl.
    if (_intService != null) {
      return _intService;
    } else {
      synchronized(this) {
        if(_intService == null) {
          _intService = new FavDaoImpl(this);
        }
        return _intService;
      }
    }
  }
}
