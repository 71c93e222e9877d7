/*
 * Room data access for the fav_table_bible table. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery and hand a Callable to CoroutinesRoom, which runs it off the calling thread and
 * resumes the caller's continuation with the result. getFavoritesFlow instead registers the table,
 * so its query runs again after each write. Writes reuse two prepared statements built in the
 * constructor and wrap each change in an explicit transaction, so a failed insert or delete
 * commits nothing.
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

public final class BibleFavDaoImpl implements BibleFavDao {

    public final RoomDatabase __db;
    /**
     * Compiled once; each insert binds a BibleVerse into the six placeholders of createQuery.
     */
    public final EntityInsertionAdapter<BibleVerse> insertionAdapterOfBibleVerse;
    /**
     * Shared so that repeated deletes reuse one compiled statement; every acquire must be matched
     * by a release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    @Override
    public Object findFavoriteId (final int bookId, final int chapterNum, final int verseNum, final Continuation<? super Integer> data) {

        // Placeholders are 1-based and are bound in order: book, chapter, verse.
        final String __sql = "SELECT _id from fav_table_bible WHERE bookId = ? and chapterNum = ? and verseNum = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long)bookId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long)chapterNum);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long)verseNum);

        // false means this read needs no surrounding transaction; the CancellationSignal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {

            @Override
            public Integer call () {

                Integer _result;
                final Cursor _cursor = DBUtil.query(BibleFavDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

                try {

                    // Only the first row is read. No match or a NULL _id yields null, so looking
                    // up a verse that was never saved resumes the caller with null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {

                        _result = Integer.valueOf(_cursor.getInt(0));
                    } else {

                        _result = null;
                    }
                } finally {

                    _cursor.close();
                    // Released here because this query runs only once; the pooled statement must
                    // not be used afterwards.
                    _statement.release();
                }

                return _result;
            }
        }, data);
    }

    @Override
    public Flow<List<BibleVerse>> getFavoritesFlow () {

        final String __sql = "SELECT * FROM fav_table_bible ORDER BY _id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 0);

        // The table name tells Room which writes invalidate the flow; every insert or delete
        // reruns call and emits a fresh list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"fav_table_bible"}, new Callable<List<BibleVerse>>() {

            @Override
            public List<BibleVerse> call () {

                final Cursor _cursor = DBUtil.query(BibleFavDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

                try {

                    // Indices are looked up by name on each run, so a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
                    final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNum");
                    final int _cursorIndexOfVerseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "verseNum");
                    final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verseText");

                    // The list is pre-sized to the row count; an empty table gives an empty list,
                    // not null.
                    final List<BibleVerse> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {

                        String _tmpBookName;
                        String _tmpVerseText;
                        final BibleVerse _item;
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);

                        // NULL text columns map to null, while the int columns go straight through
                        // getInt.
                        if (_cursor.isNull(_cursorIndexOfBookName)) _tmpBookName = null;
                        else _tmpBookName = _cursor.getString(_cursorIndexOfBookName);

                        final int _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                        final int _tmpVerseNum = _cursor.getInt(_cursorIndexOfVerseNum);

                        if (_cursor.isNull(_cursorIndexOfVerseText)) _tmpVerseText = null;
                        else _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);


                        // The argument order follows the column order: _id, bookId, bookName,
                        // chapterNum, verseNum, verseText.
                        _item = new BibleVerse(_tmpId, _tmpBookId, _tmpBookName, _tmpChapterNum, _tmpVerseNum, _tmpVerseText);
                        _result.add(_item);
                    }

                    return _result;
                } finally {

                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The flow reruns the same statement on every change, so the statement is released
                // only when this callable is garbage collected, not after each query.
                _statement.release();
            }
        });
    }

    @Override
    public Object insertFavorite (final BibleVerse favorite, final Continuation<? super Unit> data) {

        // true marks the block as a transaction, so Room runs it in its transaction context.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call () {

                BibleFavDaoImpl.this.__db.beginTransaction();

                try {

                    // INSERT OR ABORT means a conflict, such as an _id already present, aborts the
                    // statement and throws out of call to the caller.
                    BibleFavDaoImpl.this.insertionAdapterOfBibleVerse.insert(favorite);
                    // Without setTransactionSuccessful, endTransaction rolls back; an exception
                    // from insert skips that call, so nothing is committed.
                    BibleFavDaoImpl.this.__db.setTransactionSuccessful();
                } finally {

                    BibleFavDaoImpl.this.__db.endTransaction();
                }

                return Unit.INSTANCE;
            }
        }, data);
    }

    @Override
    public Object deleteFavorite (final int bookId, final int chapterNum, final int verseNum, final Continuation<? super Unit> data) {

        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call () {

                // The statement is bound before the transaction opens and released in finally, so
                // the next delete can reuse it even after a failure.
                final SupportSQLiteStatement _stmt = BibleFavDaoImpl.this.deleteAdapter.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, (long)bookId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, (long)chapterNum);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, (long)verseNum);
                BibleFavDaoImpl.this.__db.beginTransaction();

                try {

                    // The affected-row count is ignored, so deleting a verse that is not stored
                    // succeeds without error.
                    _stmt.executeUpdateDelete();
                    BibleFavDaoImpl.this.__db.setTransactionSuccessful();
                } finally {

                    BibleFavDaoImpl.this.__db.endTransaction();
                    BibleFavDaoImpl.this.deleteAdapter.release(_stmt);
                }

                return Unit.INSTANCE;
            }
        }, data);
    }

    /**
     * Both write statements are built here, up front, from the same database.
     */
    public BibleFavDaoImpl (final RoomDatabase __db) {

        this.__db = __db;

        this.insertionAdapterOfBibleVerse = new EntityInsertionAdapter<BibleVerse>(__db) {

            @Override
            public void bind (final SupportSQLiteStatement statement, final BibleVerse favorite) {

                // Slot 1 feeds nullif(?, 0), so bookNumber (the row id) 0 lets SQLite assign _id;
                // chapterNumber holds the book id, startVerse the chapter and endVerse the verse,
                // as the query methods read them back.
                statement.bindLong(1, (long ) favorite.bookNumber);
                statement.bindLong(2, (long ) favorite.chapterNumber);

                if (favorite.bookName == null) statement.bindNull(3);
                else statement.bindString(3, favorite.bookName);

                statement.bindLong(4, (long ) favorite.startVerse);
                statement.bindLong(5, (long ) favorite.endVerse);

                if (favorite.verseText == null) statement.bindNull(6);
                else statement.bindString(6, favorite.verseText);
            }

            @Override
            public String createQuery() {

                // The column order here fixes bind slots 1 to 6 above.
                return "INSERT OR ABORT INTO `fav_table_bible` (`_id`,`bookId`,`bookName`,`chapterNum`,`verseNum`,`verseText`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };

        // allocated but never used
        new AtomicBoolean(false);

        this.deleteAdapter = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM fav_table_bible WHERE bookId = ? and chapterNum = ? and verseNum = ?";
            }
        };
    }

    @Override
    public Object searchFavorites (String query, final Continuation<? super List<BibleVerse>> data) {

        // The argument goes straight into LIKE, so the caller supplies any wildcards. For example,
        // "%John%" matches "1 John" and "John", while "John" alone matches only that exact name,
        // ignoring ASCII case.
        final String __sql = "SELECT * FROM fav_table_bible WHERE bookName LIKE ?  ORDER BY _id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;

        // A null query binds NULL, and LIKE NULL matches no row, so the result is an empty list.
        if (query == null) _statement.bindNull(_argIndex);
        else _statement.bindString(_argIndex, query);

        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(),

                new Callable<List<BibleVerse>>() {

                    @Override
                    public List<BibleVerse> call () {

                        final Cursor _cursor = DBUtil.query(BibleFavDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

                        try {

                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
                            final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNum");
                            final int _cursorIndexOfVerseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "verseNum");
                            final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verseText");

                            final List<BibleVerse> _result = new ArrayList<>(_cursor.getCount());

                            while (_cursor.moveToNext()) {

                                String _tmpBookName;
                                String _tmpVerseText;
                                final BibleVerse _item;
                                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);

                                if (_cursor.isNull(_cursorIndexOfBookName)) _tmpBookName = null;
                                else _tmpBookName = _cursor.getString(_cursorIndexOfBookName);

                                final int _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                                final int _tmpVerseNum = _cursor.getInt(_cursorIndexOfVerseNum);

                                if (_cursor.isNull(_cursorIndexOfVerseText)) _tmpVerseText = null;
                                else _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);

                                _item = new BibleVerse(_tmpId, _tmpBookId, _tmpBookName, _tmpChapterNum, _tmpVerseNum, _tmpVerseText);
                                _result.add(_item);
                            }

                            return _result;
                        } finally {

                            _cursor.close();
                            // Released along with the cursor, since this search runs once per
                            // call.
                            _statement.release();
                        }
                    }
                }

        , data);
    }
}
