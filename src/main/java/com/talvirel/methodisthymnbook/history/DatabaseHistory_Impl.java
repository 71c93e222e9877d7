package com.talvirel.methodisthymnbook.history;

import android.content.Context;

import app.history.HistoryDao;
import app.history.HistoryDao_Impl;

import b0.x.h;
import b0.x.n;
import b0.x.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseHistory_Impl extends DatabaseHistory {
    public volatile HistoryDao _historyDao;

    @Override
    public b0.z.a.c d(h config) {
        // The argument 1 is the schema version, which must match the identity hash below for an
        // existing file to open.
        final v _openCallback = new v(config, new v.a(1) {
            @Override
            public void a(b0.z.a.b _db) {
                _db.x("CREATE TABLE IF NOT EXISTS `history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hymnNumber` TEXT NOT NULL, `hymnType` TEXT, `hymnTitle` TEXT, `subLyrics` TEXT, `date` INTEGER NOT NULL)");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is compared with the one passed to the callback; changing
                // the table definition without changing both makes the open check fail.
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23407c700a723fdf9a367a345698d6d2')");
            }

            @Override
            public void b(b0.z.a.b _db) {
                // Dropping the table discards all stored history; this path runs when the schema
                // is recreated.
                _db.x("DROP TABLE IF EXISTS `history_table`");
                if (DatabaseHistory_Impl.this.h != null) {
                for (int _i = 0, _size = DatabaseHistory_Impl.this.h.size(); _i < _size; _i++) {
                    DatabaseHistory_Impl.this.h.get(_i).getClass();
                }
             }
            }

            @Override
            public void c(b0.z.a.b _db) {
                if (DatabaseHistory_Impl.this.h != null) {
                for (int _i = 0, _size = DatabaseHistory_Impl.this.h.size(); _i < _size; _i++) {
                    DatabaseHistory_Impl.this.h.get(_i).getClass();
                }
             }
            }

            @Override
            public void d(b0.z.a.b _db) {
                // The open database is stored before the callbacks run, so they can already use
                // it.
                DatabaseHistory_Impl.this.a_4 = _db;
                DatabaseHistory_Impl.this.i(_db);
                if (DatabaseHistory_Impl.this.h != null) {
                for (int _i = 0, _size = DatabaseHistory_Impl.this.h.size(); _i < _size; _i++) {
                    DatabaseHistory_Impl.this.h.get(_i).a(_db);
                }
             }
            }

            @Override
            public void e(b0.z.a.b _db) {
            }

            @Override
            public void f(b0.z.a.b _db) {
                // Runs before migration to drop leftover state from a previous migration attempt.
                b0.x.e0.b.a(_db);
            }

            @Override
            public v.b g(b0.z.a.b _db) {
                // Must mirror the CREATE TABLE statement column for column; any difference in
                // type, nullability or primary key makes validation fail.
                final HashMap<String, b0.x.e0.c.a> _columnsHistoryTable = new HashMap<String, b0.x.e0.c.a>(6);
                _columnsHistoryTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsHistoryTable.put("hymnNumber", new b0.x.e0.c.a("hymnNumber", "TEXT", true, 0, null, 1));
                _columnsHistoryTable.put("hymnType", new b0.x.e0.c.a("hymnType", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("hymnTitle", new b0.x.e0.c.a("hymnTitle", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("subLyrics", new b0.x.e0.c.a("subLyrics", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("date", new b0.x.e0.c.a("date", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysHistoryTable = new HashSet(0);
                final HashSet<b0.x.e0.c.d> _indicesHistoryTable = new HashSet<b0.x.e0.c.d>(0);
                final b0.x.e0.c _infoHistoryTable = new b0.x.e0.c("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
                final b0.x.e0.c _existingHistoryTable = b0.x.e0.c.a(_db, "history_table");
                // A mismatch returns false with both expected and found layouts, so the open fails
                // with a readable message instead of using a wrong table.
                if (! _infoHistoryTable.equals(_existingHistoryTable)) {
                    return new v.b(false, "history_table(com.talvirel.methodisthymnbook.history.HistoryModel).\n"
                            + " Expected:\n" + _infoHistoryTable + "\n"
                            + " Found:\n" + _existingHistoryTable);
                }
                return new v.b(true, null);
            }
        }, "23407c700a723fdf9a367a345698d6d2", "1b6ffd0768ba346f47fbc0db61c1b38e");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context cannot create the SQLite helper, so it fails early with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b0.z.a.c.b _sqliteConfig = new b0.z.a.c.b(_context, _name, _openCallback, false);
        final b0.z.a.c _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public n c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only history_table is tracked for change notification; no views or shadow tables exist.
        return new n(this, _shadowTablesMap, _viewTables, "history_table");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        _typeConverters.put(HistoryDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public HistoryDao historyDao() {
        // Double-checked locking: the volatile field allows the lock-free fast path, and the
        // recheck inside the lock stops two threads each building a DAO.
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
