/*
 * Stores hymn favourites in fav_table through Room. The insert is blocking and wrapped in a
 * transaction. deleteByHymn, searchByTitle and findIdByHymn bind their arguments and hand a
 * Callable to CoroutinesRoom.execute, which runs it and resumes the given continuation. observeAll
 * returns a Flow whose Callable reruns the same query whenever fav_table changes. Reads map each
 * row into a HymnFavorite by column name and turn SQL NULL into Java null.
 */
package app.favorites;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FavDaoImpl implements FavDao {

    public final RoomDatabase database;
    /**
     * Holds the prepared insert; bind fills its six placeholders in the column order given by
     * createQuery.
     */
    public final EntityInsertionAdapter<HymnFavorite> favInsertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public FavDaoImpl(final RoomDatabase database) {
        this.database = database;

        this.favInsertAdapter = new EntityInsertionAdapter<HymnFavorite>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final HymnFavorite object) {
                // Bound as a long even when it is 0. The nullif in the SQL then turns 0 into NULL,
                // so SQLite assigns a fresh row id.
                supportSQLiteStatement.bindLong(1, object.id);
                // Each nullable string gets bindNull instead of bindString, because binding a null
                // string is not allowed.
                if (object.hymnNumber == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, object.hymnNumber);
                }
                if (object.hymnType == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, object.hymnType);
                }
                if (object.hymnTitle == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, object.hymnTitle);
                }
                if (object.subLyrics == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, object.subLyrics);
                }
                // Position 6 is the note column, so the object's lyrics value is what gets stored
                // as note.
                if (object.lyrics == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, object.lyrics);
                }
            }

            @Override
            public String createQuery() {
                // With nullif(?, 0), an id of 0 is stored as NULL and receives the next row id,
                // while an id of 12 is stored as 12. OR ABORT makes a clash, such as an id that
                // already exists, throw and undo this statement.
                return "INSERT OR ABORT INTO `fav_table` (`_id`,`hymnNumber`,`hymnType`,`hymnTitle`,`subLyrics`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // One shared delete statement, reused by every deleteByHymn call and returned to the pool
        // after each one.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM fav_table WHERE hymnNumber = ? and hymnType = ?";
            }
        };
    }

    @Override
    public void insert(final HymnFavorite hymnFavorite) {
        // Blocking: throws inside a suspending transaction here, and on the main thread just
        // below.
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db = this.database;
        db.assertNotMainThread();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        db.beginTransaction();
        try {
            this.favInsertAdapter.insert(hymnFavorite);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object deleteByHymn(final String num, final String type, final Continuation<? super Unit> continuation) {
        // The true flag runs the Callable inside a transaction. The returned Object is Unit when
        // the work finishes at once, or the coroutine suspension marker otherwise.
        Object result = CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired inside call, so the statement is bound on the thread that executes it.
                final SupportSQLiteStatement acquire = deleteStatement.acquire();

                // A null argument binds SQL NULL. Because NULL = NULL is never true in SQL, such a
                // call deletes nothing.
                if (num == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, num);
                }

                if (type == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, type);
                }

                final RoomDatabase db = database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // Removes every row that matches both number and type, so duplicates are all
                    // deleted; zero matches is not an error.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released in finally, so the shared statement comes back even when the delete
                    // throws.
                    deleteStatement.release(acquire);
                }
            }
        }, continuation);

        return result;

    }

    @Override
    public Object searchByTitle(final String title, final Continuation<? super List<HymnFavorite>> continuation) {
        // The title is bound as given, and the caller supplies any % or _ wildcards. For example,
        // "%grace%" matches titles containing grace, while "grace" matches only a whole title,
        // with ASCII case ignored by SQLite's LIKE.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fav_table WHERE hymnTitle LIKE ?", 1);
        if (title == null) {
            // A null title binds NULL, and LIKE NULL matches no rows.
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }

        // Runs outside a transaction (false). The CancellationSignal lets Room cancel the query if
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<HymnFavorite>>() {
            @Override
            public List<HymnFavorite> call() {
                final Cursor query = DBUtil.query(database, statement, false, null);

                try {
                    // _id is read as a plain int, while the other five columns keep SQL NULL as
                    // Java null.
                    final int name = CursorUtil.getColumnIndexOrThrow(query, "_id");
                    final int name2 = CursorUtil.getColumnIndexOrThrow(query, "hymnNumber");
                    final int name3 = CursorUtil.getColumnIndexOrThrow(query, "hymnType");
                    final int name4 = CursorUtil.getColumnIndexOrThrow(query, "hymnTitle");
                    final int name5 = CursorUtil.getColumnIndexOrThrow(query, "subLyrics");
                    final int name6 = CursorUtil.getColumnIndexOrThrow(query, "note");
                    final ArrayList<HymnFavorite> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        HymnFavorite hymnFavorite = new HymnFavorite(query.getInt(name), query.isNull(name2) ? null : query.getString(name2),
                                query.isNull(name3) ? null : query.getString(name3), query.isNull(name4) ? null : query.getString(name4),
                                query.isNull(name5) ? null : query.getString(name5), query.isNull(name6) ? null : query.getString(name6));


                        list.add(hymnFavorite);
                    }
                    return list;
                } finally {
                    query.close();
                    // The query was acquired outside call but is released here, so it serves
                    // exactly one execution.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<HymnFavorite>> observeAll() {
        // Ordered by _id descending, so the newest insert comes first, for example ids 9, 4, 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fav_table order by _id desc", 0);

        // The table-name array tells Room which table to watch. Every change to fav_table makes
        // the Flow run the Callable again and emit a fresh list, after one initial emission when
        // collection starts.
        return CoroutinesRoom.createFlow(database, false, new String[]{"fav_table"}, new Callable<List<HymnFavorite>>() {
            @Override
            public List<HymnFavorite> call() {
                final Cursor query = DBUtil.query(database, statement, false, null);
                try {
                    final int name = CursorUtil.getColumnIndexOrThrow(query, "_id");
                    final int name2 = CursorUtil.getColumnIndexOrThrow(query, "hymnNumber");
                    final int name3 = CursorUtil.getColumnIndexOrThrow(query, "hymnType");
                    final int name4 = CursorUtil.getColumnIndexOrThrow(query, "hymnTitle");
                    final int name5 = CursorUtil.getColumnIndexOrThrow(query, "subLyrics");
                    final int name6 = CursorUtil.getColumnIndexOrThrow(query, "note");
                    final ArrayList<HymnFavorite> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        HymnFavorite hymnFavorite = new HymnFavorite(query.getInt(name), query.isNull(name2) ? null : query.getString(name2),
                                query.isNull(name3) ? null : query.getString(name3), query.isNull(name4) ? null : query.getString(name4),
                                query.isNull(name5) ? null : query.getString(name5), query.isNull(name6) ? null : query.getString(name6));


                        list.add(hymnFavorite);
                    }



                    return list;
                } finally {
                    query.close();
                }
            }

            // The query is reused on every emission, so it is only released here
            @Override
            public void finalize() {
                statement.release();
            }

        });
    }

    @Override
    public Object findIdByHymn(final String num, final String type, final Continuation<? super Integer> continuation) {
        // Two placeholders, for number and type, are bound below. Null arguments bind NULL and so
        // match no row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT _id from fav_table WHERE hymnNumber = ? and hymnType = ?", 2);
        if (num == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, num);
        }
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }

        // Read-only and cancellable, like searchByTitle.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer valueOf = null;
                final Cursor query = DBUtil.query(database, statement, false, null);
                try {
                    // Only the first row is read. With duplicate favourites for one hymn,
                    // whichever _id SQLite returns first is used; with no match, the result is
                    // null.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        valueOf = query.getInt(0);
                    }
                    return valueOf;
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
