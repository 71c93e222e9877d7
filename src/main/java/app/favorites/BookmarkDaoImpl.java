package app.favorites;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style access to the old bookmark table; both reads return rows newest first by id.
 */
public final class BookmarkDaoImpl implements BookmarkDao {

    public final RoomDatabase database;
    public final SharedSQLiteStatement bibleDeleteStatement;
    public final SharedSQLiteStatement hymnDeleteStatement;

    public BookmarkDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Shared delete statements are compiled once and reused, so each use must release the
        // acquired statement.
        this.bibleDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM bookmark where cat = 'bible'";
            }
        };

        this.hymnDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM bookmark where cat = 'hymn'";
            }
        };
    }

    @Override
    public List<FavouriteModelOld> getBibleBookmarks() {
        // Acquired query objects are pooled, so the finally block must release it after the cursor
        // closes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmark where cat = 'bible' ORDER BY id Desc", 0);
        this.database.b();
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            // Columns are found by name, so a column order change in the table does not shift
            // fields.
            final int name = b0.v.t.r(query, "id");
            final int name2 = b0.v.t.r(query, "name");
            final int name3 = b0.v.t.r(query, "hymnNo");
            final int name4 = b0.v.t.r(query, "type");
            final int name5 = b0.v.t.r(query, "cat");
            final int name6 = b0.v.t.r(query, "hint");
            final int name7 = b0.v.t.r(query, "stanza");
            final int name8 = b0.v.t.r(query, "meter");
            final int name9 = b0.v.t.r(query, "bible");
            final int name10 = b0.v.t.r(query, "cnum");
            final int name11 = b0.v.t.r(query, "cid");
            final int name12 = b0.v.t.r(query, "title");
            final int name13 = b0.v.t.r(query, "verse");
            final int name14 = b0.v.t.r(query, "hymn_lyrics");
            // Sized from the row count to avoid growing the list while reading.
            ArrayList<FavouriteModelOld> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Every column, including id, maps SQL NULL to a null field instead of 0 or an
                // empty string.
                FavouriteModelOld hymnFavorite = new FavouriteModelOld(query.isNull(name) ? null : Integer.valueOf(query.getInt(name)),
                        query.isNull(name2) ? null : query.getString(name2), query.isNull(name3) ? null : query.getString(name3),
                        query.isNull(name4) ? null : query.getString(name4), query.isNull(name5) ? null : query.getString(name5),
                        query.isNull(name6) ? null : query.getString(name6), query.isNull(name7) ? null : query.getString(name7),
                        query.isNull(name8) ? null : query.getString(name8), query.isNull(name9) ? null : query.getString(name9),
                        query.isNull(name10) ? null : query.getString(name10), query.isNull(name11) ? null : query.getString(name11),
                        query.isNull(name12) ? null : query.getString(name12), query.isNull(name13) ? null : query.getString(name13),
                        query.isNull(name14) ? null : query.getString(name14));
                list.add(hymnFavorite);
            }
            return list;
        } finally {
            query.close();
            statement.m();
        }
    }

    @Override
    public List<FavouriteModelOld> getHymnBookmarks() {
        // Same mapping as the bible read, limited to cat = 'hymn'.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmark where cat = 'hymn' ORDER BY id Desc", 0);

        this.database.b();
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            final int name = b0.v.t.r(query, "id");
            final int name2 = b0.v.t.r(query, "name");
            final int name3 = b0.v.t.r(query, "hymnNo");
            final int name4 = b0.v.t.r(query, "type");
            final int name5 = b0.v.t.r(query, "cat");
            final int name6 = b0.v.t.r(query, "hint");
            final int name7 = b0.v.t.r(query, "stanza");
            final int name8 = b0.v.t.r(query, "meter");
            final int name9 = b0.v.t.r(query, "bible");
            final int name10 = b0.v.t.r(query, "cnum");
            final int name11 = b0.v.t.r(query, "cid");
            final int name12 = b0.v.t.r(query, "title");
            final int name13 = b0.v.t.r(query, "verse");
            final int name14 = b0.v.t.r(query, "hymn_lyrics");
            ArrayList<FavouriteModelOld> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                FavouriteModelOld hymnFavorite = new FavouriteModelOld(query.isNull(name) ? null : Integer.valueOf(query.getInt(name)),
                        query.isNull(name2) ? null : query.getString(name2), query.isNull(name3) ? null : query.getString(name3),
                        query.isNull(name4) ? null : query.getString(name4), query.isNull(name5) ? null : query.getString(name5),
                        query.isNull(name6) ? null : query.getString(name6), query.isNull(name7) ? null : query.getString(name7),
                        query.isNull(name8) ? null : query.getString(name8), query.isNull(name9) ? null : query.getString(name9),
                        query.isNull(name10) ? null : query.getString(name10), query.isNull(name11) ? null : query.getString(name11),
                        query.isNull(name12) ? null : query.getString(name12), query.isNull(name13) ? null : query.getString(name13),
                        query.isNull(name14) ? null : query.getString(name14));
                list.add(hymnFavorite);
            }

            return list;
        } finally {
            query.close();
            statement.m();
        }
    }

    @Override
    public void deleteBibleBookmarks() {
        this.database.b();

        // The delete runs inside a transaction; the success mark comes right after execution, so a
        // throw before it rolls back.
        final SupportSQLiteStatement acquire = this.bibleDeleteStatement.a();
        final RoomDatabase db = this.database;
        db.a();
        db.g();
        try {
            acquire.A();
            this.database.l();
        } finally {
            // The transaction is ended and the statement returned to its pool even when the delete
            // throws.
            this.database.h();
            this.bibleDeleteStatement.release(acquire);
        }
    }

    @Override
    public void deleteHymnBookmarks() {
        this.database.b();

        final SupportSQLiteStatement acquire = this.hymnDeleteStatement.a();
        final RoomDatabase db = this.database;
        db.a();
        db.g();
        try {
            acquire.A();
            this.database.l();
        } finally {
            this.database.h();
            this.hymnDeleteStatement.release(acquire);
        }
    }
}
