/*
 * Declares the Room database for bookmarks and hands out one shared instance, built lazily under a
 * lock on the Companion object. Room supplies the concrete subclass, and all three DAO accessors
 * return what the abstract bookMarkDao gives.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.favorites.BookmarkDao;

/**
 * Room database kept in the file "Bmark.db". At most one instance is built per process, through
 * Companion.getInstance.
 */
public abstract class OldFavouriteDatabase extends RoomDatabase {
   /**
    * Volatile, so a value written inside the lock is seen by threads that read it afterwards.
    */
   public static volatile OldFavouriteDatabase instance;
   public static final OldFavouriteDatabase.Companion Companion;

   static {
      Companion = new OldFavouriteDatabase.Companion(null);
   }

   public OldFavouriteDatabase() {
   }

   public abstract BookmarkDao bookMarkDao();

   /**
    * bookmarkDao and oldFavDao are aliases, so callers may use any of the three names and get the
    * same result.
    */
   public BookmarkDao bookmarkDao() {
      return bookMarkDao();
   }

   public BookmarkDao oldFavDao() {
      return bookMarkDao();
   }

   public static OldFavouriteDatabase getInstance(Context context) {
      return Companion.getInstance(context);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      // Returns the shared database, building it on first use
      public final OldFavouriteDatabase getInstance(Context context) {
         OldFavouriteDatabase database;
         synchronized(this) {
            database = OldFavouriteDatabase.instance;
            if(database == null) {
               // The application context is used so the database does not hold on to the caller's
               // activity. Every call takes the lock, including after the instance already exists.
               database = (OldFavouriteDatabase) Room.databaseBuilder(context.getApplicationContext(), OldFavouriteDatabase.class, "Bmark.db")
                       .build();
               OldFavouriteDatabase.instance = database;
            }
         }

         return database;
      }
   }
}
