/*
 * Room's concrete database for the EXTRAS and HOLLY_COMMUNION tables. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured SQLite helper. When a file opens, the delegate either
 * creates the tables (new file) or checks the stored identity hash and then the live column layout
 * in onValidateSchema. The invalidation tracker watches both tables, getDao lazily builds one
 * PageDaoImpl per database, and clearAllTables empties both tables in one transaction before
 * compacting the file.
 */
package com.talvirel.methodisthymnbook.methodistextra;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.communion.PageDao;
import app.communion.PageDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExtrazDatabase_Impl extends ExtrazDatabase {
  /**
   * Volatile, so a thread that sees a non-null value in getDao's unlocked check also sees a fully
   * built object.
   */
  public volatile PageDao _dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) is the schema version. The two equal strings after the delegate are the identity
    // and legacy hashes, compared with the row kept in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only _id is NOT NULL; title and content may be null, and onValidateSchema expects
        // exactly this layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EXTRAS` (`_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HOLLY_COMMUNION` (`_id` INTEGER NOT NULL, `page` TEXT, `content` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the hash of the schema that created the tables; a later open at the same version
        // whose expected hash differs is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55632f700a47a75f6934bf6596b3b7ce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `EXTRAS`");
        _db.execSQL("DROP TABLE IF EXISTS `HOLLY_COMMUNION`");
        // Reached only on destructive migration; callbacks are told after both tables are gone.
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
        // The handle and invalidation tracker are set before user callbacks run, so a callback can
        // already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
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
        final HashMap<String, TableInfo.Column> _columnsExtras = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // a source flag; _id is the only not-null column and the sole key column.
        _columnsExtras.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsExtras.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsExtras.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtras = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtras = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtras = new TableInfo("EXTRAS", _columnsExtras, _foreignKeysExtras, _indicesExtras);
        final TableInfo _existingExtras = TableInfo.read(_db, "EXTRAS");
        // Example: if the file declared title as TEXT NOT NULL, the read column has not-null true,
        // equals fails and the open is refused with the Expected and Found dump.
        if (! _infoExtras.equals(_existingExtras)) {
          return new RoomOpenHelper.ValidationResult(false, "EXTRAS(app.communion.ExtraModel).\n"
                  + " Expected:\n" + _infoExtras + "\n"
                  + " Found:\n" + _existingExtras);
        }
        // HOLLY_COMMUNION is checked only once EXTRAS matched, so the message names the first
        // mismatching table.
        final HashMap<String, TableInfo.Column> _columnsCommunion = new HashMap<String, TableInfo.Column>(3);
        _columnsCommunion.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsCommunion.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, 1));
        _columnsCommunion.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunion = new TableInfo("HOLLY_COMMUNION", _columnsCommunion, _foreignKeysCommunion, _indicesCommunion);
        final TableInfo _existingCommunion = TableInfo.read(_db, "HOLLY_COMMUNION");
        if (! _infoCommunion.equals(_existingCommunion)) {
          return new RoomOpenHelper.ValidationResult(false, "HOLLY_COMMUNION(app.communion.CommunionModel).\n"
                  + " Expected:\n" + _infoCommunion + "\n"
                  + " Found:\n" + _existingCommunion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55632f700a47a75f6934bf6596b3b7ce", "55632f700a47a75f6934bf6596b3b7ce");
    // The helper gets the file name from the configuration and the RoomOpenHelper as its callback,
    // so create, upgrade and open all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EXTRAS", "HOLLY_COMMUNION");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; if either throws, setTransactionSuccessful is skipped
      // and both roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EXTRAS`");
      _db.execSQL("DELETE FROM `HOLLY_COMMUNION`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint folds the write-ahead log into the file and
      // VACUUM shrinks it. SQLite refuses VACUUM inside a transaction, so it is skipped while a
      // caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PageDao getDao() {
    // Double-checked locking: the fast path skips the lock once built, and the second check inside
    // the lock stops two threads that both saw null from each building a PageDaoImpl.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new PageDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
