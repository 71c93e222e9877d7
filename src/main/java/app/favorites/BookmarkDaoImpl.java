/*
 * Reads and clears rows of the bookmark table through Room, filtering on the cat column with the
 * literal 'bible' or 'hymn'. Each read acquires a pooled query, maps every cursor row into a
 * FavouriteModelOld, then closes the cursor and releases the query in a finally block. Each delete
 * reuses one prepared statement per category, runs it inside its own transaction and hands the
 * statement back afterwards. All four methods are blocking, and the deletes assert that they run
 * off the main thread.
 */
package app.favorites;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkDaoImpl implements BookmarkDao {

    /**
     * Shared by all methods. The two delete statements are bound to it at construction, so it has
     * to be the database that owns the bookmark table.
     */
    public final RoomDatabase database;
    /**
     * Created once and reused: acquire hands out the compiled statement, and release returns it
     * for the next call.
     */
    public final SharedSQLiteStatement bibleDeleteStatement;
    public final SharedSQLiteStatement hymnDeleteStatement;

    public BookmarkDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The category is fixed in the SQL, so nothing is bound before the statement runs.
        this.bibleDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmark where cat = 'bible'";
            }
        };

        this.hymnDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmark where cat = 'hymn'";
            }
        };
    }

    @Override
    public List<FavouriteModelOld> getBibleBookmarks() {
        // The SQL has no placeholders, hence an argument count of 0. ORDER BY id Desc returns the
        // highest id first, for example ids 3, 2, 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmark where cat = 'bible' ORDER BY id Desc", 0);
        // Throws when a suspending transaction is active on this thread, because this method only
        // supports blocking use.
        this.database.assertNotSuspendingTransaction();
        // The false flag leaves the cursor uncopied, and the null signal means the query cannot be
        // cancelled.
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than once per row. A
            // missing column throws IllegalArgumentException before any row is read.
            final int name = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int name2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int name3 = CursorUtil.getColumnIndexOrThrow(query, "hymnNo");
            final int name4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int name5 = CursorUtil.getColumnIndexOrThrow(query, "cat");
            final int name6 = CursorUtil.getColumnIndexOrThrow(query, "hint");
            final int name7 = CursorUtil.getColumnIndexOrThrow(query, "stanza");
            final int name8 = CursorUtil.getColumnIndexOrThrow(query, "meter");
            final int name9 = CursorUtil.getColumnIndexOrThrow(query, "bible");
            final int name10 = CursorUtil.getColumnIndexOrThrow(query, "cnum");
            final int name11 = CursorUtil.getColumnIndexOrThrow(query, "cid");
            final int name12 = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int name13 = CursorUtil.getColumnIndexOrThrow(query, "verse");
            final int name14 = CursorUtil.getColumnIndexOrThrow(query, "hymn_lyrics");
            // Sized to the row count so the list does not grow while it fills. An empty result
            // gives an empty list, never null.
            ArrayList<FavouriteModelOld> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Each column is checked for SQL NULL first, so absent values become Java null
                // instead of 0 or an empty string; the id is boxed for the same reason.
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
            // Runs after success and after a mapping exception alike, so the cursor is always
            // closed and the query goes back to Room's pool.
            query.close();
            statement.release();
        }
    }

    @Override
    public List<FavouriteModelOld> getHymnBookmarks() {
        // Same mapping as the bible read; only the cat filter differs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmark where cat = 'hymn' ORDER BY id Desc", 0);

        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            final int name = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int name2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int name3 = CursorUtil.getColumnIndexOrThrow(query, "hymnNo");
            final int name4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int name5 = CursorUtil.getColumnIndexOrThrow(query, "cat");
            final int name6 = CursorUtil.getColumnIndexOrThrow(query, "hint");
            final int name7 = CursorUtil.getColumnIndexOrThrow(query, "stanza");
            final int name8 = CursorUtil.getColumnIndexOrThrow(query, "meter");
            final int name9 = CursorUtil.getColumnIndexOrThrow(query, "bible");
            final int name10 = CursorUtil.getColumnIndexOrThrow(query, "cnum");
            final int name11 = CursorUtil.getColumnIndexOrThrow(query, "cid");
            final int name12 = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int name13 = CursorUtil.getColumnIndexOrThrow(query, "verse");
            final int name14 = CursorUtil.getColumnIndexOrThrow(query, "hymn_lyrics");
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
            statement.release();
        }
    }

    @Override
    public void deleteBibleBookmarks() {
        // Checked before acquiring the statement, so misuse fails without taking a statement from
        // the pool.
        this.database.assertNotSuspendingTransaction();

        final SupportSQLiteStatement acquire = this.bibleDeleteStatement.acquire();
        final RoomDatabase db = this.database;
        db.assertNotMainThread();
        // The delete runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        db.beginTransaction();
        try {
            // The count of deleted rows is discarded, and deleting from an empty category is not
            // an error.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returned after the transaction ends, on success or failure, so the next delete can
            // reuse it.
            this.bibleDeleteStatement.release(acquire);
        }
    }

    @Override
    public void deleteHymnBookmarks() {
        // Same steps as the bible delete, using the hymn statement.
        this.database.assertNotSuspendingTransaction();

        final SupportSQLiteStatement acquire = this.hymnDeleteStatement.acquire();
        final RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.hymnDeleteStatement.release(acquire);
        }
    }
}
