/*
 * Builds the SKU database on top of Room. createOpenHelper wraps a version 1 schema delegate,
 * which creates, drops, opens and validates the single sku_table, and hands it to the configured
 * SQLite helper factory. The open callback stores the database handle and starts the invalidation
 * tracker that watches sku_table. clearAllTables empties that table off the main thread, and
 * skuDao lazily makes one DAO per database object.
 */
package com.talvirel.methodisthymnbook.billing;

import android.content.Context;

import app.billing.SkuDao;
import app.billing.SkuDaoImpl;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseSku_Impl extends DatabaseSku {
    // Volatile so that a DAO written under the lock in skuDao() is seen fully built by threads
    // that read it without locking.
    public volatile SkuDao _skuDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares version 1 with the stored database version to decide whether to create,
        // migrate or simply open.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sku_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This row records the schema identity hash, and RoomOpenHelper checks it against
                // the hash passed to its constructor on open; a mismatch fails the open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ad820e19eedd9722b7a84feff4e6761')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `sku_table`");
                if (DatabaseSku_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DatabaseSku_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DatabaseSku_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (DatabaseSku_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DatabaseSku_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DatabaseSku_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker starts and before user callbacks run, so
                // their calls find an open connection.
                DatabaseSku_Impl.this.mDatabase = _db;
                DatabaseSku_Impl.this.internalInitInvalidationTracker(_db);
                if (DatabaseSku_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DatabaseSku_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DatabaseSku_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of sku_table and compares it with the table on disk. A
                // migration that leaves a different column set, type, nullability or key fails
                // here, and the message shows both shapes.
                final HashMap<String, TableInfo.Column> _columnsSkuTable =
                        new HashMap<String, TableInfo.Column>(5);
                // Arguments are name, affinity, not-null flag, primary-key position and default;
                // _id is key position 1, and 0 marks the other columns as outside the key.
                _columnsSkuTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSkuTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                _columnsSkuTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsSkuTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsSkuTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSkuTable =
                        new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSkuTable =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSkuTable =
                        new TableInfo("sku_table", _columnsSkuTable, _foreignKeysSkuTable, _indicesSkuTable);
                final TableInfo _existingSkuTable =
                        TableInfo.read(_db, "sku_table");
                if (!_infoSkuTable.equals(_existingSkuTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "sku_table(com.talvirel.methodisthymnbook.billing.SkuModel).\n"
                            + " Expected:\n" + _infoSkuTable + "\n"
                            + " Found:\n" + _existingSkuTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5ad820e19eedd9722b7a84feff4e6761", "90100f60cd39ab1e90a2fe0cb0939a88");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Without a context the SQLite configuration can't be built, so a null context fails here
        // before the factory is called.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        // The configured factory picks the SQLite helper, and the RoomOpenHelper above runs as its
        // callback on create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries, because
        // the delete and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sku_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so a full checkpoint writes the write-ahead log back to the main
            // file even if the delete failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM can't run inside a transaction, so it is skipped while an enclosing one is
            // open; otherwise it rebuilds the file to drop freed pages.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sku_table");
    }

    @Override
    public SkuDao skuDao() {
        // Double-checked creation: the unlocked read serves the common case, and the second check
        // under the lock stops two threads from each building a DAO.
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
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list means SkuDao needs no type converters.
        _typeConvertersMap.put(SkuDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
