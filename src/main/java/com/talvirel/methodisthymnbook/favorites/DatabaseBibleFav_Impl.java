/*
 * Concrete Room database for the single fav_table_bible table. createOpenHelper builds a version 1
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema, and hands it to the
 * open helper factory from the builder configuration. The DAO is created on the first
 * getIntService call and cached in _intService. clearAllTables and the invalidation tracker both
 * act on that same table.
 */
package com.talvirel.methodisthymnbook.favorites;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.favorites.BibleFavDao;
import app.favorites.BibleFavDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseBibleFav_Impl extends DatabaseBibleFav {
  public volatile BibleFavDao _intService;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash string passed after this delegate must equal the value written into
    // room_master_table in createAllTables, because RoomOpenHelper compares the two when it opens
    // the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: the table is dropped first, then each registered
        // callback is told, so callbacks see the database after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `fav_table_bible`");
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
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so both work against the opened database.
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
        // The column names, types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fav_table_bible` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapterNum` INTEGER NOT NULL, `verseNum` INTEGER NOT NULL, `verseText` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash. INSERT OR REPLACE overwrites any earlier value instead
        // of failing on the existing key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1c66315aba618b537cd9fd1063223df')");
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
        final HashMap<String, TableInfo.Column> _columnsFavTableBible = new HashMap<String, TableInfo.Column>(6);
        // After the type, the arguments are notNull, primary-key position, default value and
        // created-from. _id is the only column at position 1; the rest use 0 because they are not
        // part of the key.
        _columnsFavTableBible.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsFavTableBible.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsFavTableBible.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, 1));
        _columnsFavTableBible.put("chapterNum", new TableInfo.Column("chapterNum", "INTEGER", true, 0, null, 1));
        _columnsFavTableBible.put("verseNum", new TableInfo.Column("verseNum", "INTEGER", true, 0, null, 1));
        _columnsFavTableBible.put("verseText", new TableInfo.Column("verseText", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavTableBible = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavTableBible = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavTableBible = new TableInfo("fav_table_bible", _columnsFavTableBible, _foreignKeysFavTableBible, _indicesFavTableBible);
        final TableInfo _existingFavTableBible = TableInfo.read(_db, "fav_table_bible");
        // Any difference in columns, foreign keys or indices from the table on disk returns a
        // failed result whose message lists the expected and found layouts. Both expected sets are
        // empty here.
        if (! _infoFavTableBible.equals(_existingFavTableBible)) {
          return new RoomOpenHelper.ValidationResult(false, "fav_table_bible(com.talvirel.methodisthymnbook.favorites.FavModelBible).\n"
                  + " Expected:\n" + _infoFavTableBible + "\n"
                  + " Found:\n" + _existingFavTableBible);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d1c66315aba618b537cd9fd1063223df", "4913180d561f8b42a20133996955ac9a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The file name and the factory both come from the configuration that the Room builder passed
    // in.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the RoomDatabase rather than on _db directly. The matching
      // endTransaction in finally closes it even if the DELETE throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fav_table_bible`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after the transaction has ended. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses to vacuum inside one.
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
    // The DAO is mapped to an empty list, so it needs no type converters.
    _typeConvertersMap.put(BibleFavDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only fav_table_bible is tracked, with no shadow tables or views, so observers are notified
    // only for changes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fav_table_bible");
  }

  @Override
  public BibleFavDao getIntService() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
    // check inside the lock stops two racing threads from each creating one.
    if (_intService != null) {
      return _intService;
    } else {
      synchronized(this) {
        if(_intService == null) {
          _intService = new BibleFavDaoImpl(this);
        }
        return _intService;
      }
    }
  }
}
