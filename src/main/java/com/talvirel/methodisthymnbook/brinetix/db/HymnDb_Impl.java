package com.talvirel.methodisthymnbook.brinetix.db;

import android.content.Context;

import app.hymn.db.HymnDaoImpl;
import app.hymn.db.HymnDataSource;

import b0.x.h;
import b0.x.n;
import b0.x.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with five tables that share one column layout, plus a row in room_master_table that
 * records which layout was written.
 */
public final class HymnDb_Impl extends HymnDb {
  /**
   * Volatile so that getHymnDao can read it without a lock and still see a fully built instance
   * published by another thread.
   */
  public volatile HymnDataSource hymnDao2;

  @Override
  public b0.z.a.c d(h configuration) {
    // The 2 passed here is taken by v.a; the five callbacks below create, drop, inspect and
    // validate the tables.
    final v _openCallback = new v(configuration, new v.a(2) {
      @Override
      public void a(b0.z.a.b _db) {
        // All five tables use the same seven columns. hymnNumber and hymnStanzas are NOT NULL, and
        // _id autoincrements. The description in g must list the same columns, types and
        // nullability, or the check there fails.
        _db.x("CREATE TABLE IF NOT EXISTS `mhb_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.x("CREATE TABLE IF NOT EXISTS `YMHB_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.x("CREATE TABLE IF NOT EXISTS `WHB_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.x("CREATE TABLE IF NOT EXISTS `CANTICLES_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        _db.x("CREATE TABLE IF NOT EXISTS `AKOKUNS_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnLyrics` TEXT, `hymnTitle` TEXT, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnStanzas` INTEGER NOT NULL, `subLyrics` TEXT)");
        // The id 42 is fixed, so INSERT OR REPLACE always keeps a single row rather than adding
        // more.
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The value written here is the same literal passed as the first string after the callback
        // below, so any change to the table definitions must change both together.
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd472d31b1e0bb4d043f8603b716e1e67')");
      }

      @Override
      public void b(b0.z.a.b _db) {
        // IF EXISTS lets this run on a database where some or all of the tables were never
        // created.
        _db.x("DROP TABLE IF EXISTS `mhb_table`");
        _db.x("DROP TABLE IF EXISTS `YMHB_TABLE`");
        _db.x("DROP TABLE IF EXISTS `WHB_TABLE`");
        _db.x("DROP TABLE IF EXISTS `CANTICLES_TABLE`");
        _db.x("DROP TABLE IF EXISTS `AKOKUNS_TABLE`");
        // The loop only calls getClass() on each element of h, so dropping the tables runs no
        // per-element work beyond a null dereference check.
        if (HymnDb_Impl.this.h != null) {
          int _size = HymnDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            HymnDb_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(b0.z.a.b _db) {
        if (HymnDb_Impl.this.h != null) {
          int _size = HymnDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            HymnDb_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(b0.z.a.b _db) {
        // The opened handle is stored in a before i and the per-element a(_db) calls run, so those
        // steps see it already set.
        HymnDb_Impl.this.a = _db;
        HymnDb_Impl.this.i(_db);
        if (HymnDb_Impl.this.h != null) {
          int _size = HymnDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            HymnDb_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(b0.z.a.b _db) {
      }

      @Override
      public void f(b0.z.a.b _db) {
        // Hands the open handle to b0.x.e0.b.a before the check in g runs.
        b0.x.e0.b.a(_db);
      }

      @Override
      public v.b g(b0.z.a.b _db) {
        // Capacity 7 matches the seven columns put into the map. Each entry gives a name, a type,
        // a not-null flag and a key position, where only _id has 1.
        final HashMap<String, b0.x.e0.c.a> _columnsMhbTable = new HashMap<String, b0.x.e0.c.a>(7);
        _columnsMhbTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsMhbTable.put("hymnLyrics", new b0.x.e0.c.a("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsMhbTable.put("hymnTitle", new b0.x.e0.c.a("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsMhbTable.put("hymnNumber", new b0.x.e0.c.a("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsMhbTable.put("hymnType", new b0.x.e0.c.a("hymnType", "TEXT", false, 0, null, 1));
        _columnsMhbTable.put("hymnStanzas", new b0.x.e0.c.a("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsMhbTable.put("subLyrics", new b0.x.e0.c.a("subLyrics", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so an index added to the table by other code
        // would make the comparison fail.
        final HashSet _foreignKeysMhbTable = new HashSet(0);
        final HashSet<b0.x.e0.c.d> _indicesMhbTable = new HashSet<b0.x.e0.c.d>(0);
        final b0.x.e0.c _infoMhbTable = new b0.x.e0.c("mhb_table", _columnsMhbTable, _foreignKeysMhbTable, _indicesMhbTable);
        // Reads the table as it currently exists, so this compares the declared layout with what
        // is on disk.
        final b0.x.e0.c _existingMhbTable = b0.x.e0.c.a(_db, "mhb_table");
        // Tables are checked in declaration order and the first mismatch returns at once, so the
        // message only ever describes one table.
        if (! _infoMhbTable.equals(_existingMhbTable)) {
          // The message names the table, the model class tied to it, and both the expected and the
          // found descriptions, so a mismatch can be diagnosed from the text alone.
          return new v.b(false, "mhb_table(com.talvirel.methodisthymnbook.brinetix.model.HymnModel).\n"
                  + " Expected:\n" + _infoMhbTable + "\n"
                  + " Found:\n" + _existingMhbTable);
        }
        final HashMap<String, b0.x.e0.c.a> _columnsYmhbTable = new HashMap<String, b0.x.e0.c.a>(7);
        _columnsYmhbTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsYmhbTable.put("hymnLyrics", new b0.x.e0.c.a("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsYmhbTable.put("hymnTitle", new b0.x.e0.c.a("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsYmhbTable.put("hymnNumber", new b0.x.e0.c.a("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsYmhbTable.put("hymnType", new b0.x.e0.c.a("hymnType", "TEXT", false, 0, null, 1));
        _columnsYmhbTable.put("hymnStanzas", new b0.x.e0.c.a("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsYmhbTable.put("subLyrics", new b0.x.e0.c.a("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysYmhbTable = new HashSet(0);
        final HashSet<b0.x.e0.c.d> _indicesYmhbTable = new HashSet<b0.x.e0.c.d>(0);
        final b0.x.e0.c _infoYmhbTable = new b0.x.e0.c("YMHB_TABLE", _columnsYmhbTable, _foreignKeysYmhbTable, _indicesYmhbTable);
        final b0.x.e0.c _existingYmhbTable = b0.x.e0.c.a(_db, "YMHB_TABLE");
        if (! _infoYmhbTable.equals(_existingYmhbTable)) {
          return new v.b(false, "YMHB_TABLE(com.talvirel.methodisthymnbook.brinetix.model.YHBModel).\n"
                  + " Expected:\n" + _infoYmhbTable + "\n"
                  + " Found:\n" + _existingYmhbTable);
        }
        final HashMap<String, b0.x.e0.c.a> _columnsWhbTable = new HashMap<String, b0.x.e0.c.a>(7);
        _columnsWhbTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsWhbTable.put("hymnLyrics", new b0.x.e0.c.a("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsWhbTable.put("hymnTitle", new b0.x.e0.c.a("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsWhbTable.put("hymnNumber", new b0.x.e0.c.a("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsWhbTable.put("hymnType", new b0.x.e0.c.a("hymnType", "TEXT", false, 0, null, 1));
        _columnsWhbTable.put("hymnStanzas", new b0.x.e0.c.a("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsWhbTable.put("subLyrics", new b0.x.e0.c.a("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWhbTable = new HashSet(0);
        final HashSet<b0.x.e0.c.d> _indicesWhbTable = new HashSet<b0.x.e0.c.d>(0);
        final b0.x.e0.c _infoWhbTable = new b0.x.e0.c("WHB_TABLE", _columnsWhbTable, _foreignKeysWhbTable, _indicesWhbTable);
        final b0.x.e0.c _existingWhbTable = b0.x.e0.c.a(_db, "WHB_TABLE");
        if (! _infoWhbTable.equals(_existingWhbTable)) {
          return new v.b(false, "WHB_TABLE(com.talvirel.methodisthymnbook.brinetix.model.WHBModel).\n"
                  + " Expected:\n" + _infoWhbTable + "\n"
                  + " Found:\n" + _existingWhbTable);
        }
        final HashMap<String, b0.x.e0.c.a> _columnsCanticlesTable = new HashMap<String, b0.x.e0.c.a>(7);
        _columnsCanticlesTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsCanticlesTable.put("hymnLyrics", new b0.x.e0.c.a("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsCanticlesTable.put("hymnTitle", new b0.x.e0.c.a("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsCanticlesTable.put("hymnNumber", new b0.x.e0.c.a("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsCanticlesTable.put("hymnType", new b0.x.e0.c.a("hymnType", "TEXT", false, 0, null, 1));
        _columnsCanticlesTable.put("hymnStanzas", new b0.x.e0.c.a("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsCanticlesTable.put("subLyrics", new b0.x.e0.c.a("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCanticlesTable = new HashSet(0);
        final HashSet<b0.x.e0.c.d> _indicesCanticlesTable = new HashSet<b0.x.e0.c.d>(0);
        final b0.x.e0.c _infoCanticlesTable = new b0.x.e0.c("CANTICLES_TABLE", _columnsCanticlesTable, _foreignKeysCanticlesTable, _indicesCanticlesTable);
        final b0.x.e0.c _existingCanticlesTable = b0.x.e0.c.a(_db, "CANTICLES_TABLE");
        if (! _infoCanticlesTable.equals(_existingCanticlesTable)) {
          return new v.b(false, "CANTICLES_TABLE(com.talvirel.methodisthymnbook.brinetix.model.CANModel).\n"
                  + " Expected:\n" + _infoCanticlesTable + "\n"
                  + " Found:\n" + _existingCanticlesTable);
        }
        final HashMap<String, b0.x.e0.c.a> _columnsAkokunsTable = new HashMap<String, b0.x.e0.c.a>(7);
        _columnsAkokunsTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsAkokunsTable.put("hymnLyrics", new b0.x.e0.c.a("hymnLyrics", "TEXT", false, 0, null, 1));
        _columnsAkokunsTable.put("hymnTitle", new b0.x.e0.c.a("hymnTitle", "TEXT", false, 0, null, 1));
        _columnsAkokunsTable.put("hymnNumber", new b0.x.e0.c.a("hymnNumber", "TEXT", true, 0, null, 1));
        _columnsAkokunsTable.put("hymnType", new b0.x.e0.c.a("hymnType", "TEXT", false, 0, null, 1));
        _columnsAkokunsTable.put("hymnStanzas", new b0.x.e0.c.a("hymnStanzas", "INTEGER", true, 0, null, 1));
        _columnsAkokunsTable.put("subLyrics", new b0.x.e0.c.a("subLyrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAkokunsTable = new HashSet(0);
        final HashSet<b0.x.e0.c.d> _indicesAkokunsTable = new HashSet<b0.x.e0.c.d>(0);
        final b0.x.e0.c _infoAkokunsTable = new b0.x.e0.c("AKOKUNS_TABLE", _columnsAkokunsTable, _foreignKeysAkokunsTable, _indicesAkokunsTable);
        final b0.x.e0.c _existingAkokunsTable = b0.x.e0.c.a(_db, "AKOKUNS_TABLE");
        if (! _infoAkokunsTable.equals(_existingAkokunsTable)) {
          return new v.b(false, "AKOKUNS_TABLE(com.talvirel.methodisthymnbook.brinetix.model.AKUNModel).\n"
                  + " Expected:\n" + _infoAkokunsTable + "\n"
                  + " Found:\n" + _existingAkokunsTable);
        }
        // Reached only when all five tables match their expected descriptions.
        return new v.b(true, null);
      }
    }, "d472d31b1e0bb4d043f8603b716e1e67", "b426219a03d2c0deb513e12ee5e32abd");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked before the helper is built, so a missing context fails here with a clear message
    // rather than later inside the helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Uses the name from the configuration and the open callback built above.
    final b0.z.a.c.b _sqliteConfig = new b0.z.a.c.b(_context, _name, _openCallback, false);
    final b0.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public n c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table by its exact name, including the mixed case of mhb_table. A table added in
    // a above must also be added here.
    return new n(this, _shadowTablesMap, _viewTables, "mhb_table","YMHB_TABLE","WHB_TABLE","CANTICLES_TABLE","AKOKUNS_TABLE");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _hashMap = new HashMap<Class<?>, List<Class<?>>>();
    // The data source is registered with an empty list.
    _hashMap.put(HymnDataSource.class, Collections.<Class<?>>emptyList());
    return _hashMap;
  }

  @Override
  public HymnDataSource getHymnDao() {
    // Double-checked creation: the unlocked read skips the lock once the instance exists, and the
    // second check under the lock stops two threads from each building one.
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
