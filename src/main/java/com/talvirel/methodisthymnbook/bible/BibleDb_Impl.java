package com.talvirel.methodisthymnbook.bible;

import android.content.Context;

import b0.x.h;
import b0.x.n;
import b0.x.o;
import b0.x.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bible.BibleDaoImpl;
import app.bible.VerseDao;

public final class BibleDb_Impl extends BibleDb {
    public volatile VerseDao _bibleDao;

    @Override
    public b0.z.a.c d(h config) {
        // The 1 is the schema version, and the first hash must match the one written into
        // room_master_table, or the open check fails.
        v _openCallback = new v(config, new v.a(1) {
            @Override
            public void a(b0.z.a.b _db) {
                _db.x("CREATE TABLE IF NOT EXISTS `bibleList` (`_id` INTEGER NOT NULL, `bookId` INTEGER, `displayId` TEXT, `bookName` TEXT, `totalChapters` INTEGER, `totalVerses` INTEGER, `subVerses` TEXT, PRIMARY KEY(`_id`))");
                _db.x("CREATE TABLE IF NOT EXISTS `bibleTexts` (`_id` INTEGER NOT NULL, `chapter_id` INTEGER, `chapter_num` INTEGER, `verse_num` INTEGER, `verse_text` TEXT, `bookmark` INTEGER, `highlight` INTEGER, PRIMARY KEY(`_id`))");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash, and it is compared on every later open,
                // so it must change whenever either CREATE statement changes.
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39c07095569c7b3d7baa359f63a71501')");
            }

            @Override
            public void b(b0.z.a.b _db) {
                // Both tables are dropped here, so any bookmark and highlight values in bibleTexts
                // are lost along with the rest.
                _db.x("DROP TABLE IF EXISTS `bibleList`");
                _db.x("DROP TABLE IF EXISTS `bibleTexts`");
                List<o.b> callbacks = BibleDb_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        // the callbacks do nothing here; each one is only null-checked
                        BibleDb_Impl.this.h.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(b0.z.a.b _db) {
                List<o.b> callbacks = BibleDb_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        // the callbacks do nothing here; each one is only null-checked
                        BibleDb_Impl.this.h.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(b0.z.a.b _db) {
                // The open database is stored before i(_db) and the callbacks run, so anything
                // they trigger can already use it.
                BibleDb_Impl.this.a_4 = _db;
                BibleDb_Impl.this.i(_db);
                List<o.b> callbacks = BibleDb_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        // Unlike the create and drop hooks, this hook actually calls each
                        // callback's a(_db) with the open database.
                        BibleDb_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(b0.z.a.b _db) {
                b0.x.e0.b.a(_db);
            }

            @Override
            public void e(b0.z.a.b _db) {}

            @Override
            public v.b g(b0.z.a.b _db) {
                // Every column below must match its CREATE TABLE text exactly, in type, NOT NULL
                // and primary key position; any mismatch makes the open fail with the
                // Expected/Found message.
                HashMap<String, b0.x.e0.c.a> _columnsBibleListModel = new HashMap<>(7);
                // _id is the only NOT NULL column and is primary key position 1; every other
                // column is nullable with position 0.
                _columnsBibleListModel.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsBibleListModel.put("bookId",
                        new b0.x.e0.c.a("bookId", "INTEGER", false, 0, null, 1));
                _columnsBibleListModel.put("displayId",
                        new b0.x.e0.c.a("displayId", "TEXT", false, 0, null, 1));
                _columnsBibleListModel.put("bookName",
                        new b0.x.e0.c.a("bookName", "TEXT", false, 0, null, 1));
                _columnsBibleListModel.put("totalChapters",
                        new b0.x.e0.c.a("totalChapters", "INTEGER", false, 0, null, 1));
                _columnsBibleListModel.put("totalVerses",
                        new b0.x.e0.c.a("totalVerses", "INTEGER", false, 0, null, 1));
                _columnsBibleListModel.put("subVerses",
                        new b0.x.e0.c.a("subVerses", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysBibleListModel = new HashSet<>(0);
                HashSet<b0.x.e0.c.d> _indicesBibleListModel = new HashSet<>(0);
                b0.x.e0.c _infoBibleListModel = new b0.x.e0.c("bibleList", _columnsBibleListModel,
                        _foreignKeysBibleListModel, _indicesBibleListModel);
                b0.x.e0.c _existingBibleListModel = b0.x.e0.c.a(_db, "bibleList");
                // The check stops at the first table that differs, so only one mismatch is ever
                // reported at a time.
                if (!_infoBibleListModel.equals(_existingBibleListModel)) {
                    return new v.b(false,
                            "bibleList(com.talvirel.methodisthymnbook.bible.BibleListModel).\n"
                                    + " Expected:\n" + _infoBibleListModel + "\n"
                                    + " Found:\n" + _existingBibleListModel);
                }
                HashMap<String, b0.x.e0.c.a> _columnsVersesModel = new HashMap<>(7);
                _columnsVersesModel.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsVersesModel.put("chapter_id",
                        new b0.x.e0.c.a("chapter_id", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("chapter_num",
                        new b0.x.e0.c.a("chapter_num", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("verse_num",
                        new b0.x.e0.c.a("verse_num", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("verse_text",
                        new b0.x.e0.c.a("verse_text", "TEXT", false, 0, null, 1));
                _columnsVersesModel.put("bookmark",
                        new b0.x.e0.c.a("bookmark", "INTEGER", false, 0, null, 1));
                _columnsVersesModel.put("highlight",
                        new b0.x.e0.c.a("highlight", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysVersesModel = new HashSet<>(0);
                HashSet<b0.x.e0.c.d> _indicesVersesModel = new HashSet<>(0);
                b0.x.e0.c _infoVersesModel = new b0.x.e0.c("bibleTexts", _columnsVersesModel,
                        _foreignKeysVersesModel, _indicesVersesModel);
                b0.x.e0.c _existingVersesModel = b0.x.e0.c.a(_db, "bibleTexts");
                if (!_infoVersesModel.equals(_existingVersesModel)) {
                    return new v.b(false,
                            "bibleTexts(com.talvirel.methodisthymnbook.bible.VersesModel).\n"
                                    + " Expected:\n" + _infoVersesModel + "\n"
                                    + " Found:\n" + _existingVersesModel);
                }
                // This is reached only after both bibleList and bibleTexts match their expected
                // shape.
                return new v.b(true, null);
            }
        }, "39c07095569c7b3d7baa359f63a71501", "f42748529c964ce91692b48516a3ebd0");
        Context context = config.b;
        String name = config.c;
        // The null check on context runs after the callback is built but before any helper is
        // made, so a config without a context fails here.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        b0.z.a.c.b _sqliteConfig = new b0.z.a.c.b(context, name, _openCallback, false);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public n c() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Both table names are handed on here, and they must stay in step with the CREATE
        // statements above.
        return new n(this, _shadowTablesMap, _viewTables, "bibleList", "bibleTexts");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // VerseDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(VerseDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public VerseDao getBibleDao() {
        // Double-checked locking: the volatile field gives a lock-free read once it is set, and
        // the lock makes sure only one BibleDaoImpl is ever built.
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
