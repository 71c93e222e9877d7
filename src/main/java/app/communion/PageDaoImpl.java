/*
 * Implements PageDao over a Room database with hand-written SQLite queries. The two list queries
 * return LiveData from Room's invalidation tracker. The tracker runs the query callable when the
 * LiveData is observed and again whenever the named table changes, and each run maps every cursor
 * row into a model. The page lookup binds its argument and runs a one-row query through
 * CoroutinesRoom, so the caller suspends while it runs and then gets the model or null.
 */
package app.communion;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class PageDaoImpl implements PageDao {
    /**
     * All three queries read through this database, and its invalidation tracker drives the
     * LiveData refreshes.
     */
    public final RoomDatabase __db;

    public PageDaoImpl(RoomDatabase databaseService) {
        super();
        this.__db = databaseService;
    }

    @Override
    public LiveData<List<ExtraModel>> getExtras() {
        // Acquired once per getExtras call and reused by every rerun of the callable below. For
        // that reason it is released in finalize, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From EXTRAS ORDER BY _id ASC", 0);
        // Any write to EXTRAS marks the LiveData invalid and reruns the callable; false means the
        // callable is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"EXTRAS"}, false, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, (CancellationSignal) null);

                ArrayList _result;
                try {
                    // Column indexes are looked up by name once per run and throw if a column is
                    // absent, so a table lacking _id, title or content fails here.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    // Sized from the row count so the list does not have to grow while rows are
                    // added.
                    _result = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpTitle;
                        // Checked explicitly so that an SQL NULL becomes a null field.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }

                        // Rows arrive in ascending _id order, so the list keeps that order.
                        _result.add(new ExtraModel(_tmpId, _tmpTitle, _tmpContent));
                    }
                } finally {
                    // Closes the cursor even if mapping throws; the statement stays acquired for
                    // later runs.
                    _cursor.close();
                }

                return _result;
            }

            @Override
            public void finalize() {
                // Returns the shared statement to Room's pool once the callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<CommunionModel>> getCommunion() {
        // Follows the same pattern as getExtras, watching HOLLY_COMMUNION and mapping page instead
        // of title.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From HOLLY_COMMUNION ORDER BY _id ASC", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"HOLLY_COMMUNION"}, false, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, (CancellationSignal) null);

                ArrayList _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _result = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPage;
                        // Checked explicitly so that an SQL NULL page or content becomes a null
                        // field.
                        if (_cursor.isNull(_cursorIndexOfPage)) {
                            _tmpPage = null;
                        } else {
                            _tmpPage = _cursor.getString(_cursorIndexOfPage);
                        }

                        String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }

                        _result.add(new CommunionModel(_tmpId, _tmpPage, _tmpContent));
                    }
                } finally {
                    // Closes the cursor after every run; the statement is kept for reruns.
                    _cursor.close();
                }

                return _result;
            }

            @Override
            public void finalize() {
                // Returns the shared statement to Room's pool once the callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object findCommunionByPage(final String page, Continuation<? super CommunionModel> continuation) {
        // One bound argument, and limit 1 yields at most one row even if several rows share the
        // page.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From HOLLY_COMMUNION where page = ? limit 1", 1);
        // A null page binds SQL NULL. Because "page = NULL" is never true in SQL, the lookup then
        // finds no row and returns null.
        if (page == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, page);
        }

        CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the callable outside a transaction; CoroutinesRoom executes it away from the
        // caller's thread and resumes the continuation with its result.
        return CoroutinesRoom.Companion.execute(this.__db, false, _cancellationSignal, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, (CancellationSignal)null);
                CommunionModel _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    // moveToFirst is false when no row matched, which leaves the result null.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPage;
                        if (_cursor.isNull(_cursorIndexOfPage)) {
                            _tmpPage = null;
                        } else {
                            _tmpPage = _cursor.getString(_cursorIndexOfPage);
                        }

                        String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }

                        _result = new CommunionModel(_tmpId, _tmpPage, _tmpContent);
                    } else {
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                    // Unlike the LiveData queries, this statement serves a single run, so it is
                    // released together with the cursor.
                    _statement.release();
                }

                return _result;
            }
        }, continuation);
    }
}
