package com.talvirel.methodisthymnbook.favorites;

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

import app.favorites.BookmarkDao;
import app.favorites.BookmarkDaoImpl;

/**
 * Room implementation at schema version 3. The table created here must match the check in g
 * exactly.
 */
public final class OldFavouriteDatabase_Impl extends OldFavouriteDatabase {
   public volatile BookmarkDao bookMarkDao;

   @Override
   public b0.z.a.c d(h configuration) {
      v openHelper = new v(configuration, new v.a(3) {
         // Creates the tables
         @Override
         public void a(b0.z.a.b _db) {
            // Every column except the autoincrement id is nullable TEXT. Any change needs a
            // matching change in g and in the identity hash.
            _db.x("CREATE TABLE IF NOT EXISTS `BookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `hymnNo` TEXT, `type` TEXT, `cat` TEXT, `hint` TEXT, `stanza` TEXT, `meter` TEXT, `bible` TEXT, `cnum` TEXT, `cid` TEXT, `title` TEXT, `verse` TEXT, `hymn_lyrics` TEXT)");
            _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to the helper below. Otherwise the stored
            // identity will not match on open.
            _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '054ce34ad38750d3f5a4619458d782fd')");
         }

         // Drops the tables
         @Override
         public void b(b0.z.a.b _db) {
            _db.x("DROP TABLE IF EXISTS `BookMark`");
            List<o.b> callbacks = OldFavouriteDatabase_Impl.this.h;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  OldFavouriteDatabase_Impl.this.h.get(i).getClass();
               }
            }

         }

         @Override
         public void c(b0.z.a.b _db) {
            List<o.b> callbacks = OldFavouriteDatabase_Impl.this.h;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  OldFavouriteDatabase_Impl.this.h.get(i).getClass();
               }
            }

         }

         // Keeps the opened database and notifies the callbacks
         @Override
         public void d(b0.z.a.b _db) {
            // The opened database is stored before the callbacks run, so they find it already set.
            OldFavouriteDatabase_Impl.this.a_4 = _db;
            OldFavouriteDatabase_Impl.this.i(_db);
            List<o.b> callbacks = OldFavouriteDatabase_Impl.this.h;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  OldFavouriteDatabase_Impl.this.h.get(i).a(_db);
               }
            }

         }

         @Override
         public void f(b0.z.a.b _db) {
            b0.x.e0.b.a(_db);
         }

         @Override
         public void e(b0.z.a.b _db) {
         }

         // Checks the table on disk against the expected schema
         @Override
         public v.b g(b0.z.a.b _db) {
            // The capacity of 14 matches the column count. Only id carries a primary-key position
            // (1) and no column is not-null. The fourteenth column, hymn_lyrics, is passed in the
            // call that yields the foreign key set.
            HashMap<String, b0.x.e0.c.a> columns = new HashMap<>(14);
            columns.put("id", new b0.x.e0.c.a("id", "INTEGER", false, 1, null, 1));
            columns.put("name", new b0.x.e0.c.a("name", "TEXT", false, 0, null, 1));
            columns.put("hymnNo", new b0.x.e0.c.a("hymnNo", "TEXT", false, 0, null, 1));
            columns.put("type", new b0.x.e0.c.a("type", "TEXT", false, 0, null, 1));
            columns.put("cat", new b0.x.e0.c.a("cat", "TEXT", false, 0, null, 1));
            columns.put("hint", new b0.x.e0.c.a("hint", "TEXT", false, 0, null, 1));
            columns.put("stanza", new b0.x.e0.c.a("stanza", "TEXT", false, 0, null, 1));
            columns.put("meter", new b0.x.e0.c.a("meter", "TEXT", false, 0, null, 1));
            columns.put("bible", new b0.x.e0.c.a("bible", "TEXT", false, 0, null, 1));
            columns.put("cnum", new b0.x.e0.c.a("cnum", "TEXT", false, 0, null, 1));
            columns.put("cid", new b0.x.e0.c.a("cid", "TEXT", false, 0, null, 1));
            columns.put("title", new b0.x.e0.c.a("title", "TEXT", false, 0, null, 1));
            columns.put("verse", new b0.x.e0.c.a("verse", "TEXT", false, 0, null, 1));
            HashSet foreignKeys = l.b.c.a.a.H(columns, "hymn_lyrics", new b0.x.e0.c.a("hymn_lyrics", "TEXT", false, 0, null, 1),
                    0);
            HashSet<b0.x.e0.c.d> indices = new HashSet<>(0);
            b0.x.e0.c expected = new b0.x.e0.c("BookMark", columns, foreignKeys, indices);
            b0.x.e0.c found = b0.x.e0.c.a(_db, "BookMark");
            // A schema mismatch is returned as a failure whose message holds both the expected and
            // the found table.
            if(!expected.equals(found)) {
               return new v.b(false, l.b.c.a.a.p("BookMark(com.talvirel.methodisthymnbook.favorites.FavouriteModelOld).\n Expected:\n", expected, "\n Found:\n", found));
            } else {
               return new v.b(true, null);
            }
         }
      }, "054ce34ad38750d3f5a4619458d782fd", "9050c41b76bed94bf593aa431cc15d9c");
      Context context = configuration.b;
      String name = configuration.c;
      if(context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      b0.z.a.c.b helperConfiguration = new b0.z.a.c.b(context, name, openHelper, false);
      return configuration.a.a(helperConfiguration);
   }

   @Override
   public n c() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Invalidation is tracked for the BookMark table only.
      return new n(this, shadowTables, viewTables, "BookMark");
   }

   @Override
   public Map<Class<?>, List<Class<?>>> e() {
      HashMap converters = new HashMap<>();
      // The DAO needs no type converters, hence the empty list.
      converters.put(BookmarkDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public BookmarkDao bookMarkDao() {
      // The volatile field plus the second check inside the lock ensure at most one DAO per
      // database.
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
