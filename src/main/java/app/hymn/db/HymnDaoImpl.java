/*
 * Reads hymn rows from five tables of one Room database and turns each row into a HymnEntry. Five
 * suspend readers each run a SELECT with no parameters over a whole table, sorted by hymnNumber,
 * pass the cursor work to CoroutinesRoom.execute as a Callable, and resume the caller with a list.
 * Five observers each bind an _id and a hymnType into a query with two placeholders and wrap the
 * same kind of Callable in CoroutinesRoom.createFlow, which runs it again after each reported
 * write to the one table it names. Both kinds look up the seven column indexes by name, build
 * entries with the seven-argument HymnEntry constructor and close the cursor in a finally block,
 * but they release their pooled statement at different times.
 */
package app.hymn.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.hymn.model.HymnEntry;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads hymn rows from the hymn book tables, either as a one-off list ordered by hymn number
 * or as a single entry that is emitted again whenever its table changes.
 */
public final class HymnDaoImpl implements HymnDataSource {

    /**
     * Database that every query in this class runs against. It is also passed to CoroutinesRoom,
     * so the query threads and the change notifications come from this same database. It is final,
     * so it cannot change after the constructor returns.
     */
    public final RoomDatabase db;

    /**
     * Stores only the database reference. No query runs until a method is called, so creating this
     * object does not touch the database.
     */
    public HymnDaoImpl(RoomDatabase house) {
        db = house;
    }

    /**
     * Suspend reader over whb_table. Seen from Java, a Kotlin suspend function takes the caller's
     * Continuation as its last argument and returns Object. That Object is either the finished
     * List or the coroutine suspension marker, in which case the list arrives later through the
     * continuation. Each call runs the query again and returns a new list; nothing is cached
     * between calls.
     */
    @Override
    public Object getDownloadedBrinetix(Continuation<? super List<HymnEntry>> continuation) {
        // The SQL has no placeholders, so the statement below is acquired with an argument count
        // of 0. SQLite sorts on the stored hymnNumber values before any Java code sees the rows.
        final String _sql = "Select * From whb_table ORDER BY hymnNumber ASC";
        // Takes a statement object from Room's shared pool. The finally block below hands it back
        // with release() once this single run of the Callable ends, and it must not be used after
        // that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // CoroutinesRoom.execute links this signal to the calling coroutine, so cancelling that
        // coroutine cancels the signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is opened around the read. Room chooses the thread that runs
        // the Callable. The continuation carries the finished list, or any exception thrown inside
        // call(), back to the suspended caller.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HymnEntry>>() {
            @Override
            public List<HymnEntry> call() throws Exception {
                // Runs the SELECT and returns an open cursor. The cursor stays open until the
                // finally block below, so every column read has to happen inside this try.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop, so the physical
                    // column order behind SELECT * does not matter. If a column is missing,
                    // getColumnIndexOrThrow throws IllegalArgumentException. The finally block
                    // still closes the cursor, and the exception reaches the caller through the
                    // continuation.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    // The list is sized to the cursor's row count, so adding rows never grows it.
                    // An empty table gives an empty list, not null.
                    final List<HymnEntry> _result = new ArrayList<HymnEntry>(_cursor.getCount());
                    // A new cursor starts before the first row, so the first moveToNext lands on
                    // row one, and the loop ends when moveToNext returns false. Rows are added in
                    // the order SQLite returned them.
                    while (_cursor.moveToNext()) {
                        final HymnEntry _item;
                        final int _tmpId;
                        // _id is read as a plain int with no null check, unlike the text columns
                        // below.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        // Each text column is checked for SQL NULL and stored as a Java null in
                        // that case. A HymnEntry field can therefore be null even though the row
                        // exists.
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        // hymnNumber is kept as a String. SQLite has already fixed the list order.
                        // Sorting these strings again in Java compares them character by
                        // character, so "10" would land before "9".
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        // hymnStanzas, like _id, is read as an int without a null check.
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        // Arguments are positional, and four Strings come in a row: lyrics, title,
                        // number, type. Swapping two of them would still compile but would fill
                        // the wrong fields, so this order must match the HymnEntry constructor.
                        _item = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                        _result.add(_item);
                    }
                    // The finally block closes the cursor and releases the statement before this
                    // value reaches Room.
                    return _result;
                } finally {
                    // Runs after success and after any exception. The cursor is closed before the
                    // statement goes back to the pool. Because the statement is released after
                    // this one run, each call of the method acquires a new one.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads mhb_table in full. The contract is the same as the whb_table reader: the Object result
     * is the list or the suspension marker, and each call runs one query and returns a new list.
     */
    @Override
    public Object getAllBrinetix(Continuation<? super java.util.List<HymnEntry>> continuation) {
        // The same reading as getDownloadedBrinetix, but against mhb_table.
        final String _sql = "Select * From mhb_table ORDER BY hymnNumber ASC";
        // Acquired on each call and released in this method's own finally block, so two concurrent
        // calls never share a statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // No transaction is opened, and the read is a single SELECT, so the list reflects one
        // query.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<java.util.List<HymnEntry>>() {
            @Override
            public java.util.List<HymnEntry> call() throws Exception {
                // Cursor over mhb_table. The finally block below closes it whether the mapping
                // succeeds or throws.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // A missing column in mhb_table fails here, before any row is read, not
                    // partway through building the list.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    // Capacity comes from getCount(). Zero rows give an empty list.
                    final java.util.List<HymnEntry> _result = new java.util.ArrayList<HymnEntry>(_cursor.getCount());
                    // Each pass maps exactly one row, so the list length equals the number of rows
                    // in mhb_table.
                    while (_cursor.moveToNext()) {
                        final HymnEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        // Same positional order as every other HymnEntry built in this class: id,
                        // lyrics, title, number, type, stanzas, subLyrics.
                        _item = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the release. After release the statement belongs
                    // to the pool again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * SQLite matches table names without regard to case, so AKOKUNS_TABLE here and akokuns_table
     * in observeBrinetixByNumber name the same table. Renaming the table means changing both
     * spellings.
     */
    @Override
    public Object getFavoriteBrinetix(Continuation<? super java.util.List<HymnEntry>> continuation) {
        // The same reading as getDownloadedBrinetix, but against AKOKUNS_TABLE.
        final String _sql = "Select * From AKOKUNS_TABLE ORDER BY hymnNumber ASC";
        // Zero arguments, matching the SQL above, which has no placeholders. The count given to
        // acquire must equal the number of ? marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The anonymous Callable captures the final local _statement and reads db through the
        // enclosing instance, so it works on whatever thread Room runs it.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<java.util.List<HymnEntry>>() {
            @Override
            public java.util.List<HymnEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    // An empty AKOKUNS_TABLE gives an empty list.
                    final java.util.List<HymnEntry> _result = new java.util.ArrayList<HymnEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HymnEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        _item = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                        // Entries are added only after they are fully built. If mapping any row
                        // throws, the exception ends the whole call, and none of the rows built so
                        // far reach the caller.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cleanup order matches the other readers: the cursor first, then the pooled
                    // statement.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * YMHB_TABLE here and ymhb_table in observeBrinetixBySort are one table, because SQLite
     * ignores case in table names.
     */
    @Override
    public Object getRecentBrinetix(Continuation<? super java.util.List<HymnEntry>> continuation) {
        // The same reading as getDownloadedBrinetix, but against YMHB_TABLE.
        final String _sql = "Select * From YMHB_TABLE ORDER BY hymnNumber ASC";
        // A new pooled statement for each call, returned in the finally block of this call only.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Each call goes through CoroutinesRoom.execute on its own, so two callers each get their
        // own query and their own list.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<java.util.List<HymnEntry>>() {
            @Override
            public java.util.List<HymnEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    // Presized from the row count; an empty YMHB_TABLE gives an empty list.
                    final java.util.List<HymnEntry> _result = new java.util.ArrayList<HymnEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HymnEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        _item = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Statement release comes last, after the cursor that was reading through it
                    // is closed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * CANTICLES_TABLE here and canticles_table in observeBrinetixByKeyword are the same table to
     * SQLite, which ignores case in table names.
     */
    @Override
    public Object getHistoryBrinetix(Continuation<? super java.util.List<HymnEntry>> continuation) {
        // The same reading as getDownloadedBrinetix, but against CANTICLES_TABLE.
        final String _sql = "Select * From CANTICLES_TABLE ORDER BY hymnNumber ASC";
        // Argument count 0, matching the SQL, which has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs outside a transaction. The cancellation signal goes to execute, which ties it to
        // the caller's coroutine.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<java.util.List<HymnEntry>>() {
            @Override
            public java.util.List<HymnEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    // Capacity taken from the row count, so the list never regrows while rows are
                    // added.
                    final java.util.List<HymnEntry> _result = new java.util.ArrayList<HymnEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HymnEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        // Same seven-argument order as the other readers. Both int values come
                        // from columns read without a null check.
                        _item = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement goes back to the pool here, so the next call acquires a new
                    // one.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a cold Flow for one whb_table row, chosen by _id and hymnType. Nothing runs until
     * the Flow is collected. Room then runs call() once for the first value and again each time
     * its invalidation tracker reports a write to whb_table, emitting either the row or null. The
     * statement is bound once here, so every run and every collector of this Flow uses the same
     * two values.
     */
    @Override
    public Flow<HymnEntry> observeBrinetixByCategory(final int hymnNumber, final String hymnType) {
        // The first placeholder is compared with _id, not with the hymnNumber column, even though
        // the parameter is named hymnNumber. For example, hymnNumber 12 with hymnType "x" matches
        // only a row whose _id is 12 and whose hymnType equals "x".
        final String _sql = "Select * From whb_table where _id = ? and hymnType = ?";
        // Two arguments, one for each ? mark in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Placeholder indexes start at 1, not 0.
        int _argIndex = 1;
        // The int is widened to long for binding, and every int value fits.
        _statement.bindLong(_argIndex, hymnNumber);
        _argIndex = 2;
        // hymnType fills the second placeholder.
        _statement.bindString(_argIndex, hymnType);
        // The table array decides which writes cause a rerun. Only whb_table is named, the one
        // table the SQL reads. If the query ever reads another table, that table must be added
        // here, or writes to it will not produce new values. false means no transaction wraps each
        // run.
        return CoroutinesRoom.createFlow(db, false, new String[] {"whb_table"}, new Callable<HymnEntry>() {
            @Override
            public HymnEntry call() throws Exception {
                // Each rerun opens a new cursor over the same bound statement.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are looked up again on every run, because each run has a new cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    // Declared final but assigned in both branches below, so the compiler checks
                    // that every path sets it exactly once.
                    final HymnEntry _result;
                    // moveToFirst returns false when nothing matched. When several rows match,
                    // only the first one the cursor returns is mapped, and the rest are ignored.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        // Same positional HymnEntry order as the list readers.
                        _result = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                    } else {
                        // With no match the Flow emits null as a value and keeps running.
                        // Collectors must handle null, for example after the watched row is
                        // deleted and the write triggers a rerun.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays bound because the Flow
                    // calls this same call() again after the next write.
                    _cursor.close();
                }
            }

            // Returns the pooled statement only when the garbage collector reclaims this Callable.
            // That happens at no fixed time after the Flow's last collection ends.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes to other hymn tables do not wake this Flow. Only ymhb_table is watched.
     */
    @Override
    public Flow<HymnEntry> observeBrinetixBySort(final int hymnNumber, final String hymnType) {
        // The same lookup as observeBrinetixByCategory, against ymhb_table. As there, hymnNumber is
        // matched against _id.
        final String _sql = "Select * From ymhb_table where _id = ? and hymnType = ?";
        // Bound once for the life of the Flow, so it keeps returning the row for these two values.
        // Watching a different hymn needs a new call and a new Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, hymnNumber);
        _argIndex = 2;
        _statement.bindString(_argIndex, hymnType);
        // The watched table matches the table in the SQL. Both must change together if the query
        // moves to another table.
        return CoroutinesRoom.createFlow(db, false, new String[] {"ymhb_table"}, new Callable<HymnEntry>() {
            @Override
            public HymnEntry call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    final HymnEntry _result;
                    // When no row has this _id and hymnType, this run returns null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        _result = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement outlives this run on purpose, so the next rerun can use it.
                    // See finalize below.
                    _cursor.close();
                }
            }

            // Runs when this Callable is garbage-collected. Until then the statement stays out of
            // the pool, still bound to the two values above.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<HymnEntry> observeBrinetixByTitle(final int hymnNumber, final String hymnType) {
        // The same lookup as observeBrinetixByCategory, against mhb_table. As there, hymnNumber is
        // matched against _id.
        final String _sql = "Select * From mhb_table where _id = ? and hymnType = ?";
        // Two arguments: _id first, then hymnType.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, hymnNumber);
        _argIndex = 2;
        _statement.bindString(_argIndex, hymnType);
        // Reruns follow writes to mhb_table, the same table getAllBrinetix reads in full.
        return CoroutinesRoom.createFlow(db, false, new String[] {"mhb_table"}, new Callable<HymnEntry>() {
            @Override
            public HymnEntry call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    final HymnEntry _result;
                    // An empty result makes this run return null; otherwise the first row is
                    // mapped.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        _result = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                    } else {
                        // null is emitted like any other value, so the Flow keeps running and can
                        // emit an entry again if a matching row appears.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same late release as the other observers: the statement returns to the pool only
            // when this Callable is reclaimed.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<HymnEntry> observeBrinetixByNumber(final int hymnNumber, final String hymnType) {
        // The same lookup as observeBrinetixByCategory, against akokuns_table. As there, hymnNumber
        // is matched against _id.
        final String _sql = "Select * From akokuns_table where _id = ? and hymnType = ?";
        // Acquired when the Flow is created, not when it is collected. A Flow that is created but
        // never collected still holds a pooled statement until garbage collection.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, hymnNumber);
        _argIndex = 2;
        _statement.bindString(_argIndex, hymnType);
        // Any write to akokuns_table reruns the query, even a write to an unrelated row, so the
        // same entry can be emitted again unchanged.
        return CoroutinesRoom.createFlow(db, false, new String[] {"akokuns_table"}, new Callable<HymnEntry>() {
            @Override
            public HymnEntry call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    final HymnEntry _result;
                    // Only the first matching row is used. Later rows in the cursor are never
                    // read.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        _result = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                    } else {
                        // No row with this _id and hymnType gives a null emission.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs only on garbage collection, so the statement is held for as long as this
            // Callable is reachable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<HymnEntry> observeBrinetixByKeyword(final int hymnNumber, final String hymnType) {
        // The same lookup as observeBrinetixByCategory, against canticles_table. As there, hymnNumber
        // is matched against _id.
        final String _sql = "Select * From canticles_table where _id = ? and hymnType = ?";
        // Two placeholders, two arguments; hymnNumber is bound to the _id comparison.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, hymnNumber);
        _argIndex = 2;
        _statement.bindString(_argIndex, hymnType);
        // canticles_table is the only table watched, so changes elsewhere never reach this Flow.
        return CoroutinesRoom.createFlow(db, false, new String[] {"canticles_table"}, new Callable<HymnEntry>() {
            @Override
            public HymnEntry call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfHymnLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnLyrics");
                    final int _cursorIndexOfHymnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnTitle");
                    final int _cursorIndexOfHymnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnNumber");
                    final int _cursorIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnType");
                    final int _cursorIndexOfHymnStanzas = CursorUtil.getColumnIndexOrThrow(_cursor, "hymnStanzas");
                    final int _cursorIndexOfSubLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "subLyrics");
                    final HymnEntry _result;
                    // moveToFirst on a new cursor moves to the first match or reports that there
                    // is none.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpHymnLyrics;
                        if (_cursor.isNull(_cursorIndexOfHymnLyrics)) {
                            _tmpHymnLyrics = null;
                        } else {
                            _tmpHymnLyrics = _cursor.getString(_cursorIndexOfHymnLyrics);
                        }
                        final String _tmpHymnTitle;
                        if (_cursor.isNull(_cursorIndexOfHymnTitle)) {
                            _tmpHymnTitle = null;
                        } else {
                            _tmpHymnTitle = _cursor.getString(_cursorIndexOfHymnTitle);
                        }
                        final String _tmpHymnNumber;
                        if (_cursor.isNull(_cursorIndexOfHymnNumber)) {
                            _tmpHymnNumber = null;
                        } else {
                            _tmpHymnNumber = _cursor.getString(_cursorIndexOfHymnNumber);
                        }
                        final String _tmpHymnType;
                        if (_cursor.isNull(_cursorIndexOfHymnType)) {
                            _tmpHymnType = null;
                        } else {
                            _tmpHymnType = _cursor.getString(_cursorIndexOfHymnType);
                        }
                        final int _tmpHymnStanzas;
                        _tmpHymnStanzas = _cursor.getInt(_cursorIndexOfHymnStanzas);
                        final String _tmpSubLyrics;
                        if (_cursor.isNull(_cursorIndexOfSubLyrics)) {
                            _tmpSubLyrics = null;
                        } else {
                            _tmpSubLyrics = _cursor.getString(_cursorIndexOfSubLyrics);
                        }
                        _result = new HymnEntry(_tmpId, _tmpHymnLyrics, _tmpHymnTitle, _tmpHymnNumber, _tmpHymnType, _tmpHymnStanzas, _tmpSubLyrics);
                    } else {
                        // Null here means no canticles_table row matched when this run executed.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, but the statement is kept for the next
                    // one.
                    _cursor.close();
                }
            }

            // The last cleanup step for this Flow: the shared statement returns to Room's pool
            // when this Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

}
