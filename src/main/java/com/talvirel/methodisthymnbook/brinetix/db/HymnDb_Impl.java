/*
 * Room database class that creates, checks and clears five hymn tables and hands out one shared
 * data-access object. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite open helper
 * config and returns the helper from the configured factory. The delegate creates or drops the
 * tables, records the schema hash, sets mDatabase and the invalidation tracker on open, and
 * compares each table with its expected layout before use. createInvalidationTracker must name the
 * same tables as the delegate's SQL. hymnDao builds the HymnDaoImpl once under a lock and returns
 * that same instance afterwards.
 */
package com.talvirel.methodisthymnbook.brinetix.db;

import android.content.Context;

import app.hymn.db.HymnDaoImpl;
import app.hymn.db.HymnDataSource;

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

public final class HymnDb_Impl extends HymnDb {
  /**
   * Read without a lock in hymnDao, so volatile makes the HymnDaoImpl written inside the
   * synchronized block visible to other threads once it is non-null.
   */
  public volatile HymnDataSource hymnDao2;

  /**
   * Builds the delegate first and checks the context afterwards. A null context therefore still
   * throws IllegalArgumentException before any helper is built or returned.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed here is taken by RoomOpenHelper.Delegate; the five callbacks below create, drop, inspect and
    // validate the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // With IF NOT EXISTS, running this on a database that already has a table leaves that table
      // and its rows unchanged instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All five tables use the same seven columns. hymnNumber and hymnStanzas are NOT NULL, and
        // _id autoincrements. The description in onValidateSchema must list the same columns, types and
        // nullability, or the check there fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mhb_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YMHB_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WHB_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CANTICLES_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AKOKUNS_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        // room_master_table holds one row with the fixed id 42, so INSERT OR REPLACE overwrites
        // that row rather than adding a second one. The hash written there is the same string
        // passed as the first hash when the delegate is closed below, and the two must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd472d31b1e0bb4d043f8603b716e1e67')");
      }

      // Drops the same five tables that createAllTables makes. IF EXISTS lets this run on a
      // database where some of them are missing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mhb_table`");
        _db.execSQL("DROP TABLE IF EXISTS `YMHB_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `WHB_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `CANTICLES_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `AKOKUNS_TABLE`");
        // The loop only calls getClass() on each element of mCallbacks, so dropping the tables runs no
        // per-element work beyond a null dereference check.
        if (HymnDb_Impl.this.mCallbacks != null) {
          int _size = HymnDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HymnDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs only the same getClass() loop as dropAllTables. When mCallbacks is null the method
      // does nothing.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (HymnDb_Impl.this.mCallbacks != null) {
          int _size = HymnDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HymnDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored in mDatabase before internalInitInvalidationTracker and the per-element onOpen(_db) calls run, so those
        // steps see it already set.
        HymnDb_Impl.this.mDatabase = _db;
        HymnDb_Impl.this.internalInitInvalidationTracker(_db);
        if (HymnDb_Impl.this.mCallbacks != null) {
          int _size = HymnDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Each callback's onOpen runs after mDatabase and the invalidation tracker are set, in
            // list order.
            HymnDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty, so nothing runs after a migration finishes.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Hands the open handle to DBUtil.dropFtsSyncTriggers before the check in onValidateSchema runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the five tables in a fixed order and returns at the first mismatch, so later tables
      // are not read. For example, if WHB_TABLE has hymnStanzas nullable, mhb_table and YMHB_TABLE
      // pass, the method returns false with the WHB_TABLE message, and CANTICLES_TABLE and
      // AKOKUNS_TABLE are never checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMhbTable = new HashMap<String, TableInfo.Column>(7);
        // The third argument is the not-null flag and the fourth is the primary-key position. Only
        // _id is position 1, and every other column is 0, matching the single-column primary key
        // in the CREATE TABLE.
        _columnsMhbTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsMhbTable.put("hymnLyrics", new TableInfo.Column("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsMhbTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsMhbTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsMhbTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", false, 0, null, 1));
        _columnsMhbTable.put("hymnStanzas", new TableInfo.Column("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsMhbTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", false, 0, null, 1));
        // Empty foreign-key and index sets match the CREATE TABLE statements, which declare
        // neither. An index added on disk without being added here makes the equals check fail.
        final HashSet _foreignKeysMhbTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMhbTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMhbTable = new TableInfo("mhb_table", _columnsMhbTable, _foreignKeysMhbTable, _indicesMhbTable);
        final TableInfo _existingMhbTable = TableInfo.read(_db, "mhb_table");
        if (! _infoMhbTable.equals(_existingMhbTable)) {
          // The message names the table and its model class, then prints the expected layout and
          // the one read from disk, so a mismatch can be compared field by field.
          return new RoomOpenHelper.ValidationResult(false, "mhb_table(com.talvirel.methodisthymnbook.brinetix.model.HymnModel).\n"
                  + " Expected:\n" + _infoMhbTable + "\n"
                  + " Found:\n" + _existingMhbTable);
        }
        // The same seven-column check is repeated for YMHB_TABLE, differing only in the table name
        // and model class in the message.
        final HashMap<String, TableInfo.Column> _columnsYmhbTable = new HashMap<String, TableInfo.Column>(7);
        _columnsYmhbTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsYmhbTable.put("hymnLyrics", new TableInfo.Column("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsYmhbTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsYmhbTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsYmhbTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", false, 0, null, 1));
        _columnsYmhbTable.put("hymnStanzas", new TableInfo.Column("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsYmhbTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysYmhbTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesYmhbTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYmhbTable = new TableInfo("YMHB_TABLE", _columnsYmhbTable, _foreignKeysYmhbTable, _indicesYmhbTable);
        final TableInfo _existingYmhbTable = TableInfo.read(_db, "YMHB_TABLE");
        if (! _infoYmhbTable.equals(_existingYmhbTable)) {
          return new RoomOpenHelper.ValidationResult(false, "YMHB_TABLE(com.talvirel.methodisthymnbook.brinetix.model.YHBModel).\n"
                  + " Expected:\n" + _infoYmhbTable + "\n"
                  + " Found:\n" + _existingYmhbTable);
        }
        // Same check for WHB_TABLE.
        final HashMap<String, TableInfo.Column> _columnsWhbTable = new HashMap<String, TableInfo.Column>(7);
        _columnsWhbTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsWhbTable.put("hymnLyrics", new TableInfo.Column("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsWhbTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsWhbTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsWhbTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", false, 0, null, 1));
        _columnsWhbTable.put("hymnStanzas", new TableInfo.Column("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsWhbTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWhbTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWhbTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhbTable = new TableInfo("WHB_TABLE", _columnsWhbTable, _foreignKeysWhbTable, _indicesWhbTable);
        final TableInfo _existingWhbTable = TableInfo.read(_db, "WHB_TABLE");
        if (! _infoWhbTable.equals(_existingWhbTable)) {
          return new RoomOpenHelper.ValidationResult(false, "WHB_TABLE(com.talvirel.methodisthymnbook.brinetix.model.WHBModel).\n"
                  + " Expected:\n" + _infoWhbTable + "\n"
                  + " Found:\n" + _existingWhbTable);
        }
        // Same check for CANTICLES_TABLE.
        final HashMap<String, TableInfo.Column> _columnsCanticlesTable = new HashMap<String, TableInfo.Column>(7);
        _columnsCanticlesTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsCanticlesTable.put("hymnLyrics", new TableInfo.Column("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsCanticlesTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsCanticlesTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsCanticlesTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", false, 0, null, 1));
        _columnsCanticlesTable.put("hymnStanzas", new TableInfo.Column("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsCanticlesTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCanticlesTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCanticlesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCanticlesTable = new TableInfo("CANTICLES_TABLE", _columnsCanticlesTable, _foreignKeysCanticlesTable, _indicesCanticlesTable);
        final TableInfo _existingCanticlesTable = TableInfo.read(_db, "CANTICLES_TABLE");
        if (! _infoCanticlesTable.equals(_existingCanticlesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CANTICLES_TABLE(com.talvirel.methodisthymnbook.brinetix.model.CANModel).\n"
                  + " Expected:\n" + _infoCanticlesTable + "\n"
                  + " Found:\n" + _existingCanticlesTable);
        }
        // Same check for AKOKUNS_TABLE, the last table compared.
        final HashMap<String, TableInfo.Column> _columnsAkokunsTable = new HashMap<String, TableInfo.Column>(7);
        _columnsAkokunsTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsAkokunsTable.put("hymnLyrics", new TableInfo.Column("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsAkokunsTable.put("hymnTitle", new TableInfo.Column("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsAkokunsTable.put("hymnNumber", new TableInfo.Column("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsAkokunsTable.put("hymnType", new TableInfo.Column("hymnType", "TEXT", false, 0, null, 1));
        _columnsAkokunsTable.put("hymnStanzas", new TableInfo.Column("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsAkokunsTable.put("subLyrics", new TableInfo.Column("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAkokunsTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAkokunsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAkokunsTable = new TableInfo("AKOKUNS_TABLE", _columnsAkokunsTable, _foreignKeysAkokunsTable, _indicesAkokunsTable);
        final TableInfo _existingAkokunsTable = TableInfo.read(_db, "AKOKUNS_TABLE");
        if (! _infoAkokunsTable.equals(_existingAkokunsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AKOKUNS_TABLE(com.talvirel.methodisthymnbook.brinetix.model.AKUNModel).\n"
                  + " Expected:\n" + _infoAkokunsTable + "\n"
                  + " Found:\n" + _existingAkokunsTable);
        }
        // Reached only when all five tables equal their expected layout. The null message goes
        // with a passing result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d472d31b1e0bb4d043f8603b716e1e67", "b426219a03d2c0deb513e12ee5e32abd");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null _name is passed through unchanged. For SupportSQLiteOpenHelper a null name means an
    // in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the tables has FTS shadow tables and the schema declares
    // no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table by its exact name, including the mixed case of mhb_table. A table added in
    // createAllTables above must also be added here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mhb_table","YMHB_TABLE","WHB_TABLE","CANTICLES_TABLE","AKOKUNS_TABLE");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any database work begins.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the deletes already done.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mhb_table`");
      _db.execSQL("DELETE FROM `YMHB_TABLE`");
      _db.execSQL("DELETE FROM `WHB_TABLE`");
      _db.execSQL("DELETE FROM `CANTICLES_TABLE`");
      _db.execSQL("DELETE FROM `AKOKUNS_TABLE`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, even when it was rolled back. The cursor is
      // closed at once because only the checkpoint's effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO interface to an empty list, declaring that it needs no type converters.
    final HashMap<Class<?>, List<Class<?>>> _hashMap = new HashMap<Class<?>, List<Class<?>>>();
    _hashMap.put(HymnDataSource.class, Collections.<Class<?>>emptyList());
    return _hashMap;
  }

  @Override
  public HymnDataSource hymnDao() {
    // Double-checked locking. If two threads both see null here, the first to enter the block
    // creates the HymnDaoImpl. The second then finds it non-null inside the block and returns the
    // same instance, so only one is ever built.
    if (hymnDao2 != null) {
      return hymnDao2;
    } else {
      synchronized(this) {
        if(hymnDao2 == null) {
          hymnDao2 = new HymnDaoImpl(this);
        }
        return hymnDao2;
      }
    }
  }
}
