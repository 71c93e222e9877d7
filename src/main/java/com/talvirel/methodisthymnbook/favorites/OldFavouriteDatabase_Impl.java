/*
 * Implements the bookmark database for Room: it builds the open helper that creates, validates and
 * opens the single BookMark table at schema version 3. It also clears that table on demand,
 * registers it with the invalidation tracker and hands out one shared BookmarkDaoImpl. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. onOpen then stores
 * the live connection and starts tracking before user callbacks run, and bookMarkDao creates its
 * DAO on its first call.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import app.favorites.BookmarkDao;
import app.favorites.BookmarkDaoImpl;

public final class OldFavouriteDatabase_Impl extends OldFavouriteDatabase {
   public volatile BookmarkDao bookMarkDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 3 is the schema version checked on open. The two hash strings are passed as the
      // current and legacy identity hashes, and the first one is the value written into
      // room_master_table.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
         // Creates the tables
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Every column except id is nullable TEXT. id uses AUTOINCREMENT, so new rows get
            // ever-increasing ids and the ids of deleted rows are not reused.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `BookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `hymnNo` TEXT, `type` TEXT, `cat` TEXT, `hint` TEXT, `stanza` TEXT, `meter` TEXT, `bible` TEXT, `cnum` TEXT, `cid` TEXT, `title` TEXT, `verse` TEXT, `hymn_lyrics` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash that Room reads back on later opens to detect a
            // schema change made without a migration.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '054ce34ad38750d3f5a4619458d782fd')");
         }

         // Drops the tables
         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only BookMark is dropped; room_master_table is left in place.
            _db.execSQL("DROP TABLE IF EXISTS `BookMark`");
            List<RoomDatabase.Callback> callbacks = OldFavouriteDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  OldFavouriteDatabase_Impl.this.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            List<RoomDatabase.Callback> callbacks = OldFavouriteDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  OldFavouriteDatabase_Impl.this.mCallbacks.get(i).getClass();
               }
            }

         }

         // Keeps the opened database and notifies the callbacks
         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The connection is stored and the tracker started before any callback's onOpen runs,
            // so callbacks see a database whose changes are already tracked.
            OldFavouriteDatabase_Impl.this.mDatabase = _db;
            OldFavouriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<RoomDatabase.Callback> callbacks = OldFavouriteDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  OldFavouriteDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Room's FTS sync triggers are removed before any migration runs; this schema creates
            // no FTS table.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Checks the table on disk against the expected schema
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The expected shape mirrors createAllTables: id is the only primary-key column
            // (position 1), all 14 columns allow null, and there are no foreign keys or indices.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(14);
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            columns.put("hymnNo", new TableInfo.Column("hymnNo", "TEXT", false, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
            columns.put("cat", new TableInfo.Column("cat", "TEXT", false, 0, null, 1));
            columns.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, 1));
            columns.put("stanza", new TableInfo.Column("stanza", "TEXT", false, 0, null, 1));
            columns.put("meter", new TableInfo.Column("meter", "TEXT", false, 0, null, 1));
            columns.put("bible", new TableInfo.Column("bible", "TEXT", false, 0, null, 1));
            columns.put("cnum", new TableInfo.Column("cnum", "TEXT", false, 0, null, 1));
            columns.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, 1));
            columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            columns.put("verse", new TableInfo.Column("verse", "TEXT", false, 0, null, 1));
            columns.put("hymn_lyrics", new TableInfo.Column("hymn_lyrics", "TEXT", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("BookMark", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(_db, "BookMark");
            // TableInfo.equals compares the columns, foreign keys and indices. A false result
            // makes Room refuse to open the database, with both shapes printed in the message.
            if(!expected.equals(found)) {
               return new RoomOpenHelper.ValidationResult(false, "BookMark(com.talvirel.methodisthymnbook.favorites.FavouriteModelOld).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "054ce34ad38750d3f5a4619458d782fd", "9050c41b76bed94bf593aa431cc15d9c");
      Context context = configuration.context;
      String name = configuration.name;
      // Checked after the delegate is built but before the SQLite helper is requested from the
      // configured factory.
      if(context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, since the delete, the checkpoint and VACUUM all
      // block.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         // Runs inside the transaction, so the delete is committed only if
         // setTransactionSuccessful is reached.
         _db.execSQL("DELETE FROM `BookMark`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even if the delete failed. The checkpoint writes WAL content back to the main
         // file. VACUUM is skipped while an outer transaction is still open, because SQLite
         // rejects VACUUM inside a transaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Only BookMark is observed, with no shadow or view tables mapped onto it, so invalidation
      // observers are notified only for writes to that table.
      return new InvalidationTracker(this, shadowTables, viewTables, "BookMark");
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap<>();
      // BookmarkDao needs no type converters, so its entry is an empty list.
      converters.put(BookmarkDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public BookmarkDao bookMarkDao() {
      // Double-checked locking: the volatile read skips the lock after the first call, and the
      // second check under the lock stops two threads from each creating a BookmarkDaoImpl.
      if(this.bookMarkDao != null) {
         return this.bookMarkDao;
      }
      synchronized(this) {
         if(this.bookMarkDao == null) {
            this.bookMarkDao = new BookmarkDaoImpl(this);
         }
         return this.bookMarkDao;
      }
   }
}
