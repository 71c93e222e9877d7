/*
 * Implements the VerseDao queries on a Room database, turning cursor rows from the bibleList and
 * bibleTexts tables into BibleListModel and Verse objects. getBooks and getVersesInRange block the
 * calling thread and return a plain list. searchVerses returns LiveData that re-runs its query
 * whenever Room's invalidation tracker reports a write to bibleList. loadVerses runs through
 * CoroutinesRoom as a suspending call. Each method acquires a pooled RoomSQLiteQuery, binds
 * arguments by 1-based index, reads columns by name and releases the statement once no further run
 * needs it; nullable columns become Java null rather than a default value.
 */
package app.bible;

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

public final class BibleDaoImpl implements VerseDao {
    /**
     * Shared by every query; the anonymous callables below read it when they run, not when they
     * are created.
     */
    public final RoomDatabase database;

    public BibleDaoImpl(final RoomDatabase __db) {
        this.database = __db;
    }
    
    @Override
    public List<BibleListModel> getBooks() {
        // Rows come back in ascending _id order, so the list order follows the table key and not
        // bookName.
        final String _sql = "SELECT * FROM bibleList ORDER by _id";
        // The second argument is the count of ? placeholders, 0 here. The statement comes from a
        // shared pool and must be released, which the finally block does on every path.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here if the current thread is inside a suspending transaction, since this
        // method reads with a blocking cursor.
        this.database.assertNotSuspendingTransaction();
        // false asks for no copy of the cursor, and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name once before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, so a renamed column fails here
            // rather than yielding wrong fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
            final int _cursorIndexOfTotalVerses = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVerses");
            final int _cursorIndexOfSubVerses = CursorUtil.getColumnIndexOrThrow(_cursor, "subVerses");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            final List<BibleListModel> _result = new ArrayList<BibleListModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BibleListModel _item;
                final int _tmpBibleId;
                // _id is the only column read without an isNull check, because it feeds the
                // primitive bibleId.
                _tmpBibleId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpBookId;
                // Each nullable column is tested with isNull first so that SQL NULL becomes Java
                // null instead of a number read from the cell.
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                }
                final String _tmpDisplayId;
                if (_cursor.isNull(_cursorIndexOfDisplayId)) {
                    _tmpDisplayId = null;
                } else {
                    _tmpDisplayId = _cursor.getString(_cursorIndexOfDisplayId);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final Integer _tmpTotalChapters;
                if (_cursor.isNull(_cursorIndexOfTotalChapters)) {
                    _tmpTotalChapters = null;
                } else {
                    _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
                }
                final Integer _tmpTotalVerses;
                if (_cursor.isNull(_cursorIndexOfTotalVerses)) {
                    _tmpTotalVerses = null;
                } else {
                    _tmpTotalVerses = _cursor.getInt(_cursorIndexOfTotalVerses);
                }
                final String _tmpSubVerses;
                if (_cursor.isNull(_cursorIndexOfSubVerses)) {
                    _tmpSubVerses = null;
                } else {
                    _tmpSubVerses = _cursor.getString(_cursorIndexOfSubVerses);
                }
                // Argument order must match the BibleListModel constructor: _id, bookId,
                // displayId, bookName, totalChapters, totalVerses, subVerses.
                _item = new BibleListModel(_tmpBibleId,_tmpBookId,_tmpDisplayId,_tmpBookName,_tmpTotalChapters,_tmpTotalVerses,_tmpSubVerses);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the statement goes back to the pool, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<BibleListModel>> searchVerses(final String s) {
        // The pattern is bound exactly as passed, so the caller supplies any % or _ wildcards. For
        // example "%Gen%" matches any bookName containing Gen, while "Gen" matches only that whole
        // name (SQLite LIKE ignores ASCII case by default).
        final String _sql = "SELECT * FROM bibleList where bookName like ?  ORDER by _id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null pattern binds SQL NULL, and bookName LIKE NULL is never true, so the LiveData
        // emits an empty list.
        if (s == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, s);
        }
        // The LiveData watches the bibleList table, and false means the query is not wrapped in a
        // transaction. Each write to that table re-runs call() on Room's background executor,
        // reusing the statement bound above.
        return database.getInvalidationTracker().createLiveData(new String[]{"bibleList"}, false, new Callable<List<BibleListModel>>() {
            @Override
            public List<BibleListModel> call() throws Exception {
                // Unlike the blocking methods, the statement is not released after this run,
                // because later invalidations execute the same query again.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
                    final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
                    final int _cursorIndexOfTotalVerses = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVerses");
                    final int _cursorIndexOfSubVerses = CursorUtil.getColumnIndexOrThrow(_cursor, "subVerses");
                    // Each re-run builds a fresh list, so earlier emissions are never modified
                    // afterwards.
                    final List<BibleListModel> _result = new ArrayList<BibleListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BibleListModel _item;
                        final int _tmpBibleId;
                        _tmpBibleId = _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                        }
                        final String _tmpDisplayId;
                        if (_cursor.isNull(_cursorIndexOfDisplayId)) {
                            _tmpDisplayId = null;
                        } else {
                            _tmpDisplayId = _cursor.getString(_cursorIndexOfDisplayId);
                        }
                        final String _tmpBookName;
                        if (_cursor.isNull(_cursorIndexOfBookName)) {
                            _tmpBookName = null;
                        } else {
                            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                        }
                        final Integer _tmpTotalChapters;
                        if (_cursor.isNull(_cursorIndexOfTotalChapters)) {
                            _tmpTotalChapters = null;
                        } else {
                            _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
                        }
                        final Integer _tmpTotalVerses;
                        if (_cursor.isNull(_cursorIndexOfTotalVerses)) {
                            _tmpTotalVerses = null;
                        } else {
                            _tmpTotalVerses = _cursor.getInt(_cursorIndexOfTotalVerses);
                        }
                        final String _tmpSubVerses;
                        if (_cursor.isNull(_cursorIndexOfSubVerses)) {
                            _tmpSubVerses = null;
                        } else {
                            _tmpSubVerses = _cursor.getString(_cursorIndexOfSubVerses);
                        }
                        _item = new BibleListModel(_tmpBibleId,_tmpBookId,_tmpDisplayId,_tmpBookName,_tmpTotalChapters,_tmpTotalVerses,_tmpSubVerses);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is returned only when this callable is garbage-collected,
                // since it stays in use for as long as the LiveData can re-query.
                _statement.release();
            }
        });
    }

    /**
     * The continuation parameter makes this a suspending call seen from Java. The returned Object
     * is either the list or Kotlin's suspension marker, and the list later arrives through the
     * continuation.
     */
    @Override
    public Object loadVerses(final int chapter_id, final int chapter_no,
            final String searchText, final Continuation<? super List<Verse>> continuation) {
        // Both chapter_id and chapter_num must match exactly, and within that chapter a row
        // qualifies if its text or its number matches the one pattern; results sort by verse_num.
        // For example "%5%" keeps verses whose text contains 5 plus verses 5, 15, 25 and so on,
        // while "%" keeps the whole chapter.
        final String _sql = "SELECT * FROM bibleTexts WHERE (chapter_id = ? and chapter_num = ?) and (verse_text like ? or verse_num like ?) order by verse_num";
        // Four placeholders: the two chapter keys, then the search text twice so it feeds both
        // LIKE tests.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, chapter_id);
        _statement.bindLong(2, chapter_no);
        // A null search text binds NULL to both LIKE slots, which match nothing, so the call
        // yields an empty list.
        if (searchText == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, searchText);
        }
        // Handed to Room so that cancelling the calling coroutine can interrupt the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read without a transaction. Room executes the callable off the caller's
        // thread and resumes the continuation with its result or exception.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Verse>>() {
            @Override
            public List<Verse> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
                    final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_num");
                    final int _cursorIndexOfVerseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_num");
                    final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
                    final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
                    final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
                    final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Verse _item;
                        final int _tmpVerseId;
                        _tmpVerseId = _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpChapterId;
                        if (_cursor.isNull(_cursorIndexOfChapterId)) {
                            _tmpChapterId = null;
                        } else {
                            _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                        }
                        final Integer _tmpChapterNum;
                        if (_cursor.isNull(_cursorIndexOfChapterNum)) {
                            _tmpChapterNum = null;
                        } else {
                            _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                        }
                        final Integer _tmpVerseNum;
                        if (_cursor.isNull(_cursorIndexOfVerseNum)) {
                            _tmpVerseNum = null;
                        } else {
                            _tmpVerseNum = _cursor.getInt(_cursorIndexOfVerseNum);
                        }
                        final String _tmpVerseText;
                        if (_cursor.isNull(_cursorIndexOfVerseText)) {
                            _tmpVerseText = null;
                        } else {
                            _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
                        }
                        final Integer _tmpBookmark;
                        if (_cursor.isNull(_cursorIndexOfBookmark)) {
                            _tmpBookmark = null;
                        } else {
                            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                        }
                        final Integer _tmpHighlight;
                        if (_cursor.isNull(_cursorIndexOfHighlight)) {
                            _tmpHighlight = null;
                        } else {
                            _tmpHighlight = _cursor.getInt(_cursorIndexOfHighlight);
                        }
                        // Argument order must match the Verse constructor: _id, chapter_id,
                        // chapter_num, verse_num, verse_text, bookmark, highlight.
                        _item = new Verse(_tmpVerseId,_tmpChapterId,_tmpChapterNum,_tmpVerseNum,_tmpVerseText,_tmpBookmark,_tmpHighlight);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run, because this query is one-shot, unlike
                    // the one in searchVerses.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row of one chapter, ordered by _id rather than verse_num. The second argument
     * is bound to chapter_num, so (3, 2) returns all rows with chapter_id 3 and chapter_num 2.
     */
    @Override
    public List<Verse> getVersesInRange(int chapterId, int verseNum) {
        final String _sql = "SELECT * FROM bibleTexts WHERE chapter_id = ? and chapter_num = ? order by _id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, chapterId);
        _statement.bindLong(2, verseNum);
        // Blocking read with the same transaction check as getBooks. Room's query path also
        // rejects main-thread calls unless the database allows them.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_num");
            final int _cursorIndexOfVerseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_num");
            final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
            final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
            // No match yields an empty list, not null.
            final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Verse _item;
                final int _tmpVerseId;
                _tmpVerseId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpChapterId;
                if (_cursor.isNull(_cursorIndexOfChapterId)) {
                    _tmpChapterId = null;
                } else {
                    _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                }
                final Integer _tmpChapterNum;
                if (_cursor.isNull(_cursorIndexOfChapterNum)) {
                    _tmpChapterNum = null;
                } else {
                    _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                }
                final Integer _tmpVerseNum;
                if (_cursor.isNull(_cursorIndexOfVerseNum)) {
                    _tmpVerseNum = null;
                } else {
                    _tmpVerseNum = _cursor.getInt(_cursorIndexOfVerseNum);
                }
                final String _tmpVerseText;
                if (_cursor.isNull(_cursorIndexOfVerseText)) {
                    _tmpVerseText = null;
                } else {
                    _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
                }
                final Integer _tmpBookmark;
                if (_cursor.isNull(_cursorIndexOfBookmark)) {
                    _tmpBookmark = null;
                } else {
                    _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                }
                final Integer _tmpHighlight;
                if (_cursor.isNull(_cursorIndexOfHighlight)) {
                    _tmpHighlight = null;
                } else {
                    _tmpHighlight = _cursor.getInt(_cursorIndexOfHighlight);
                }
                _item = new Verse(_tmpVerseId,_tmpChapterId,_tmpChapterNum,_tmpVerseNum,_tmpVerseText,_tmpBookmark,_tmpHighlight);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
