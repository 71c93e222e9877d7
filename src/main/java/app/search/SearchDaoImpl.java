/*
 * Room implementation of the search history DAO over search_table. Each write uses a statement
 * shared by this DAO and runs in its own transaction on Room's coroutine executor. observeAll
 * re-queries whenever the table changes. deleteAndInsertSearchHistory runs a helper in Extensions
 * inside one transaction, so the helper's calls back into this DAO commit together. Dates are
 * stored as epoch milliseconds, and null text or dates become SQL NULL.
 */
package app.search;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import app.utils.extensions.Extensions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class SearchDaoImpl implements DaoSearch {
  public final RoomDatabase __db;

  /**
   * Binds one SearchHistoryItem into the INSERT OR ABORT below. A constraint conflict aborts that
   * statement and throws instead of replacing the row.
   */
  public final EntityInsertionAdapter<SearchHistoryItem> __insertAdapterOfSearchHistoryItem;

  public final SharedSQLiteStatement __preparedStmtOfRemoveDuplicateSearch;

  public final SharedSQLiteStatement __preparedStmtOfRemoveExcessSearchHistories;

  public final DateConverter __dateConverter = new DateConverter();

  public SearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchHistoryItem = new EntityInsertionAdapter<SearchHistoryItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryItem entity) {
        // The query wraps this value in nullif(?, 0), so a new item with id 0 is written as NULL
        // and SQLite generates the key. A nonzero id such as 7 is stored as 7.
        statement.bindLong(1, entity.searchId);
        if (entity.searchText == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.searchText);
        }
        // A null date binds NULL. Any other date binds its getTime() milliseconds.
        final Date _date = entity.searchDate;
        final Long _tmp = _date != null ? _date.getTime() : null;
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.hymnType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.hymnType);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `search_table` (`_id`,`searchText`,`searchDate`,`searchHymnType`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    // Shared statements are compiled once and reused through acquire and release. Each caller must
    // release what it acquires, which the finally blocks below do.
    this.__preparedStmtOfRemoveDuplicateSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from search_table where searchText = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveExcessSearchHistories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the 100 rows with the highest _id and deletes the rest. With 100 rows or fewer,
        // nothing is deleted. With 130 rows, the 30 lowest ids go.
        final String _query = "DELETE FROM search_table where _id NOT IN (SELECT _id from search_table ORDER BY _id DESC LIMIT 100)";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAndInsertSearchHistory(final SearchHistoryItem search,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the Extensions helper inside one database transaction, so its delete
    // and insert steps take effect together or not at all.
    return RoomDatabaseKt.withTransaction(__db, new Function1() {
      @Override
      public Object invoke(Object continuation) {
        return Extensions.deleteAndInsertSearchHistory(SearchDaoImpl.this, search, (Continuation) continuation);
      }
    }, $completion);
  }

  @Override
  public Object insert(final SearchHistoryItem search, final Continuation<? super Unit> $completion) {
    // true asks Room to run this write on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Throws if a suspending transaction is already open on this thread, because this blocking
        // transaction must not nest inside one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          __insertAdapterOfSearchHistoryItem.insert(search);
          // If insert throws, this line is skipped and endTransaction rolls back, leaving the
          // table unchanged.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public Object removeDuplicateSearch(final String search,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDuplicateSearch.acquire();
        int _argIndex = 1;
        // A null search binds NULL. In SQL, searchText = NULL is never true, so that call deletes
        // nothing.
        if (search == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, search);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even when the delete throws, so the next call can
          // reuse the statement.
          __preparedStmtOfRemoveDuplicateSearch.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeExcessSearchHistories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExcessSearchHistories.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveExcessSearchHistories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SearchHistoryItem>> observeAll() {
    // Capped at the 100 highest ids, the same bound that removeExcessSearchHistories trims the
    // table to.
    final String _sql = "SELECT * FROM search_table ORDER BY _id DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs outside a transaction. Room runs the callable again and emits a
    // new list each time search_table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"search_table"}, new Callable<List<SearchHistoryItem>>() {
      @Override
      public List<SearchHistoryItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<SearchHistoryItem> _result;
        try {
          // Columns are looked up by name once, before the loop. A missing column throws instead
          // of reading the wrong data.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _columnIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "searchText");
          final int _columnIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          final int _columnIndexOfHymnType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchHymnType");
          _result = new ArrayList<SearchHistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpSearchId = _cursor.getInt(_columnIndexOfId);
            final String _tmpSearchText;
            if (_cursor.isNull(_columnIndexOfSearchText)) {
              _tmpSearchText = null;
            } else {
              _tmpSearchText = _cursor.getString(_columnIndexOfSearchText);
            }
            final Long _tmp;
            // A NULL date gives a null Date. Otherwise the stored milliseconds become a Date
            // again, so 0 gives the start of the epoch.
            if (_cursor.isNull(_columnIndexOfSearchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_columnIndexOfSearchDate);
            }
            final Date _tmpSearchDate;
            if (_tmp != null) {
              _tmpSearchDate = new Date(_tmp);
            } else {
              _tmpSearchDate = null;
            }
            final String _tmpHymnType;
            if (_cursor.isNull(_columnIndexOfHymnType)) {
              _tmpHymnType = null;
            } else {
              _tmpHymnType = _cursor.getString(_columnIndexOfHymnType);
            }
            _result.add(new SearchHistoryItem(_tmpSearchId, _tmpSearchText, _tmpSearchDate, _tmpHymnType));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        // The query goes back to Room's pool only when this callable is finalized, because the
        // flow may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public Object findIdByText(final String search,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT _id FROM search_table where searchText = ? LIMIT 1";
    // 1 is the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With no matching row or a NULL _id, the result is null rather than 0, so an unknown
          // text resolves to null.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so its statement is released right after that read, unlike the
          // one in observeAll.
          _statement.release();
        }
      }
    }, $completion);
  }
}
