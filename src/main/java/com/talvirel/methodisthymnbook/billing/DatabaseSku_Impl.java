package com.talvirel.methodisthymnbook.billing;

import android.content.Context;

import app.billing.SkuDao;
import app.billing.SkuDaoImpl;

import b0.x.h;
import b0.x.n;
import b0.x.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseSku_Impl extends DatabaseSku {
    public volatile SkuDao _skuDao;

    @Override
    public b0.z.a.c d(h configuration) {
        final v _openHelper = new v(configuration, new v.a(1) {
            @Override
            public void a(b0.z.a.b _db) {
                // Column types and NOT NULL flags here must match the expected columns in g, or
                // the open check fails.
                _db.x("CREATE TABLE IF NOT EXISTS `sku_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT)");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must equal the one passed to the helper below, or
                // Room treats the schema as changed.
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ad820e19eedd9722b7a84feff4e6761')");
            }

            @Override
            public void b(b0.z.a.b _db) {
                // Drops user data; this is the destructive path, so any SKU rows are lost and the
                // table is recreated from a.
                _db.x("DROP TABLE IF EXISTS `sku_table`");
                if (DatabaseSku_Impl.this.h != null) {
                    for (int _i = 0, _size = DatabaseSku_Impl.this.h.size(); _i < _size; _i++) {
                        DatabaseSku_Impl.this.h.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(b0.z.a.b _db) {
                if (DatabaseSku_Impl.this.h != null) {
                    for (int _i = 0, _size = DatabaseSku_Impl.this.h.size(); _i < _size; _i++) {
                        DatabaseSku_Impl.this.h.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(b0.z.a.b _db) {
                // The open database is stored before i runs and before callbacks fire, so they can
                // already use it.
                DatabaseSku_Impl.this.a_4 = _db;
                DatabaseSku_Impl.this.i(_db);
                if (DatabaseSku_Impl.this.h != null) {
                    for (int _i = 0, _size = DatabaseSku_Impl.this.h.size(); _i < _size; _i++) {
                        DatabaseSku_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(b0.z.a.b _db) {
            }

            @Override
            public void f(b0.z.a.b _db) {
                // Runs before the schema is validated, ahead of g.
                b0.x.e0.b.a(_db);
            }

            // Compares the table found on disk with the expected layout; a mismatch returns false
            // with both descriptions so opening fails loudly instead of reading wrong columns.
            @Override
            public v.b g(b0.z.a.b _db) {
                final HashMap<String, b0.x.e0.c.a> _columnsSkuTable =
                        new HashMap<String, b0.x.e0.c.a>(5);
                // The 1 after true marks _id as the first primary key column; every other column
                // has 0 and is not part of the key.
                _columnsSkuTable.put("_id", new b0.x.e0.c.a("_id", "INTEGER", true, 1, null, 1));
                // productId is the only non-key column declared NOT NULL, matching the non-null
                // check in SkuModel.
                _columnsSkuTable.put("productId", new b0.x.e0.c.a("productId", "TEXT", true, 0, null, 1));
                _columnsSkuTable.put("type", new b0.x.e0.c.a("type", "TEXT", false, 0, null, 1));
                _columnsSkuTable.put("price", new b0.x.e0.c.a("price", "TEXT", false, 0, null, 1));
                _columnsSkuTable.put("title", new b0.x.e0.c.a("title", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSkuTable =
                        new HashSet(0);
                final HashSet<b0.x.e0.c.d> _indicesSkuTable =
                        new HashSet<b0.x.e0.c.d>(0);
                final b0.x.e0.c _infoSkuTable =
                        new b0.x.e0.c("sku_table", _columnsSkuTable, _foreignKeysSkuTable, _indicesSkuTable);
                final b0.x.e0.c _existingSkuTable =
                        b0.x.e0.c.a(_db, "sku_table");
                // Any difference in a column name, type, nullability or key position counts as a
                // mismatch.
                if (!_infoSkuTable.equals(_existingSkuTable)) {
                    return new v.b(false, "sku_table(com.talvirel.methodisthymnbook.billing.SkuModel).\n"
                            + " Expected:\n" + _infoSkuTable + "\n"
                            + " Found:\n" + _existingSkuTable);
                }
                return new v.b(true, null);
            }
        }, "5ad820e19eedd9722b7a84feff4e6761", "90100f60cd39ab1e90a2fe0cb0939a88");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Checked only after the callbacks are built, so a missing context surfaces here as
        // IllegalArgumentException.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b0.z.a.c.b _sqliteConfig = new b0.z.a.c.b(_context, _name, _openHelper, false);
        final b0.z.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public n c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // sku_table is the only table whose changes are tracked; there are no shadow tables or
        // views.
        return new n(this, _shadowTablesMap, _viewTables, "sku_table");
    }

    @Override
    public SkuDao skuDao() {
        // Double-checked creation: the unlocked read avoids locking once set, and the second check
        // under the lock stops two threads from each building a SkuDaoImpl.
        if (_skuDao != null) {
            return _skuDao;
        } else {
            synchronized(this) {
                if(_skuDao == null) {
                    _skuDao = new SkuDaoImpl(this);
                }
                return _skuDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // SkuDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(SkuDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
