/*
 * Implements HistoryDao on Room for history_table. It provides a Flow of the 100 newest rows, a
 * lookup of a row id by hymn number and type, single inserts, deletes by number and type, and
 * trimming to the newest 100. Dates are stored as epoch milliseconds and converted inline on read
 * and write. Plain writes go through CoroutinesRoom.execute with an explicit transaction.
 * deleteInsertTransact and insertInTransaction run the DefaultImpls helpers inside
 * withTransaction, passing this instance as their DAO. The shared statements and the insertion
 * adapter are built once in the constructor and acquired and released per call.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDao_Impl implements HistoryDao {
    public final RoomDatabase database;
    /**
     * Used by InsertCallable to bind one item and execute the INSERT.
     */
    public final EntityInsertionAdapter<HistoryItem> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    public final DateConverter converter = new DateConverter();
    public final SharedSQLiteStatement deleteOldAdapter;

    /**
     * Room's withTransaction runs the DefaultImpls body in one transaction, so its steps commit
     * together or roll back together if it throws.
     */
    @Override
    @Nullable
    public Object deleteInsertTransact(@NonNull String hymnNumber, @NonNull String hymnType, @NonNull HistoryItem item, @NonNull Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            @Nullable
            public Object invoke(@Nullable Object $completion) {
                return HistoryDao.DefaultImpls.deleteInsertTransact(HistoryDao_Impl.this, hymnNumber, hymnType, item, (Continuation) $completion);
            }
        }, $completion);
    }

    /**
     * Room re-runs the query and emits a new list each time a write invalidates history_table. The
     * statement is acquired once and reused for every emission, and it is released only when the
     * Callable is finalized.
     */
    @Override
    public Flow<List<HistoryItem>> getHistory() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history_table ORDER BY _id DESC LIMIT 100", 0);

        return CoroutinesRoom.createFlow(this.database, false, new String[]{"history_table"}, new Callable() {
            @Override
            @NonNull
            public List<HistoryItem> call() {

                Cursor cursor = DBUtil.query(HistoryDao_Impl.this.database, statement, false, null);

                List<HistoryItem> result;
                try {
                    // Columns are looked up by name once per run and throw if one is missing, so
                    // the result does not depend on the column order of SELECT *.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "hymnNumber");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "hymnType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "hymnTitle");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "subLyrics");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    List<HistoryItem> arrayList = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexOrThrow);

                        String hymnNumber = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String hymnType = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String hymnTitle = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String subLyrics = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        // A NULL date, like a NULL hymnNumber, makes the HistoryItem constructor
                        // throw and ends this run of the query; the finally block still closes the
                        // cursor.
                        Number dateValue = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getLong(columnIndexOrThrow6);
                        DateConverter dateConverter = HistoryDao_Impl.this.converter;
                        dateConverter.getClass();

                        Date date;
                        if (dateValue != null) {
                            long time = dateValue.longValue();
                            // The stored long goes straight to Date(long) as milliseconds, which
                            // is the inverse of getTime() in bind.
                            date = new Date(time);
                        } else {
                            date = null;
                        }

                        arrayList.add(new HistoryItem(id, hymnNumber, hymnType, hymnTitle, subLyrics, date));
                    }

                    result = arrayList;
                } finally {
                    cursor.close();
                }

                return result;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Resolves to the _id of a row whose number and type match, or null when none does. The
     * statement is released after its single run, so each call builds its own.
     */
    @Override
    @Nullable
    public Object findIdByNumberAndType(@NonNull String hymnNumber, @NonNull String hymnType, @NonNull Continuation<? super Integer> $completion) {
        String sql = "SELECT _id from history_table WHERE hymnNumber = ? and hymnType = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (hymnNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hymnNumber);
        }
        statement.bindString(2, hymnType);

        final CancellationSignal cancellationSignal = new CancellationSignal();
        // With false, the read runs outside a transaction; the CancellationSignal lets cancelling
        // the coroutine cancel the running query.
        boolean inTransaction = false;
        Callable findIdCallable = new Callable() {
            @Override
            @Nullable
            public Object call() {
                Cursor cursor = DBUtil.query(HistoryDao_Impl.this.database, statement, false, null);

                Object foundId;
                try {
                    // An empty result and a NULL _id both give null; if several rows match, only
                    // the first row the cursor returns is used.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        foundId = cursor.getInt(0);
                    } else {
                        foundId = null;
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }

                return foundId;
            }
        };
        return CoroutinesRoom.execute(this.database, inTransaction, cancellationSignal, findIdCallable, $completion);
    }

    /**
     * Keeps the 100 rows with the highest _id, the same set getHistory shows, and deletes the
     * rest; with ids 1 to 105 present, ids 1 to 5 are removed.
     */
    @Override
    public Object trimHistory(@NonNull Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {

                SupportSQLiteStatement _stmt = HistoryDao_Impl.this.deleteOldAdapter.acquire();
                RoomDatabase db = HistoryDao_Impl.this.database;

                db.assertNotSuspendingTransaction();
                // Without setTransactionSuccessful, endTransaction rolls back, so nothing is
                // committed if the delete throws. The shared statement is released in finally so
                // the next call can acquire it again.
                HistoryDao_Impl.this.database.beginTransaction();

                Unit result;
                try {
                    _stmt.executeUpdateDelete();
                    HistoryDao_Impl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    HistoryDao_Impl.this.database.endTransaction();
                    HistoryDao_Impl.this.deleteOldAdapter.release(_stmt);
                }

                return result;
            }
        }, $completion);
    }

    /**
     * Follows the same pattern as deleteInsertTransact: the DefaultImpls body runs inside one Room
     * transaction.
     */
    @Override
    @Nullable
    public Object insertInTransaction(@NonNull HistoryItem item, @NonNull Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            @Nullable
            public Object invoke(@Nullable Object $completion) {
                return HistoryDao.DefaultImpls.insertInTransaction(HistoryDao_Impl.this, item, (Continuation) $completion);
            }
        }, $completion);
    }

    /**
     * Deletes every row matching both values. A null argument binds SQL NULL, and because '=' is
     * never true against NULL, such a call deletes nothing.
     */
    public Object deleteByNumberAndType(@NonNull String hymnNumber, @NonNull String hymnType, @NonNull Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            @NonNull
            public Unit call() {
                SupportSQLiteStatement _stmt = HistoryDao_Impl.this.deleteAdapter.acquire();
                if (hymnNumber == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, hymnNumber);
                }

                if (hymnType == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, hymnType);
                }
                RoomDatabase db = HistoryDao_Impl.this.database;
                db.assertNotSuspendingTransaction();
                db = HistoryDao_Impl.this.database;
                db.beginTransaction();

                Unit result;
                try {
                    _stmt.executeUpdateDelete();
                    HistoryDao_Impl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    HistoryDao_Impl.this.database.endTransaction();
                    HistoryDao_Impl.this.deleteAdapter.release(_stmt);
                }

                return result;
            }
        }, $completion);
    }

    @Override
    public Object insert(@NonNull HistoryItem item, @NonNull Continuation<? super Unit> $completion) {
        // InsertCallable itself begins and ends the transaction around the single insert.
        return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, item), $completion);
    }

    public HistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 6 follow the column list in createQuery. nullif turns an id of 0
        // into NULL, so SQLite assigns a new _id. A nonzero id is inserted as given and, being the
        // primary key, aborts with an exception if it already exists.
        this.insertionAdapter = new EntityInsertionAdapter<HistoryItem>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull HistoryItem value) {
                stmt.bindLong(1, (long) value.id);
                if (value.hymnNumber == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.hymnNumber);
                }

                if (value.hymnType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.hymnType);
                }

                if (value.hymnTitle == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.hymnTitle);
                }

                if (value.subLyrics == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.subLyrics);
                }

                // Dates are written as getTime() milliseconds, and a null date is written as NULL.
                DateConverter dateConverter = HistoryDao_Impl.this.converter;
                Date date = value.date;
                dateConverter.getClass();

                Long time;
                if (date != null) {
                    time = date.getTime();
                } else {
                    time = null;
                }

                if (time == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, (long) time);
                }

            }

            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `history_table` (`_id`,`hymnNumber`,`hymnType`,`hymnTitle`,`subLyrics`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // The compiled statement is shared across calls; deleteByNumberAndType acquires it, binds
        // both placeholders and releases it after each run.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM history_table where hymnNumber = ? and hymnType = ?";
            }
        };
        // Uses the same order and limit as getHistory's query, so trimming keeps exactly the rows
        // the history list can display.
        this.deleteOldAdapter = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM history_table where _id NOT IN (SELECT _id from history_table ORDER BY _id DESC LIMIT 100)";
            }
        };
    }
}
