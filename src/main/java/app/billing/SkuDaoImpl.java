/*
 * Implements the SkuDao operations on sku_table through Room. Insert and delete-all are suspending
 * writes, each run inside its own transaction. Reads come back as a Flow that runs its query again
 * whenever sku_table is invalidated. The insertion adapter and the delete statement are built once
 * in the constructor and reused on every call; the delete statement is taken from its pool and
 * returned around each use. Each result row becomes a SkuModel, and NULL text columns stay null.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvirel.methodisthymnbook.billing.SkuModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SkuDaoImpl implements SkuDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SkuModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public SkuDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SkuModel>(__db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound _id of 0 into NULL, so a model with _id 0 leaves the
                // key to the table's own rule, while _id 7 is written as 7. OR ABORT makes a
                // conflicting row fail the statement with an exception instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `sku_table` (`_id`,`productId`,`type`,`price`,`title`) "
                        + "VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SkuModel value) {
                // Indexes 1 to 5 follow the column order in the INSERT above. Each nullable string
                // is bound with bindNull because bindString does not accept null.
                statement.bindLong(1, value.get_id());
                if (value.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProductId());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getPrice() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPrice());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                final String _query = "Delete from sku_table";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final SkuModel SkuModel, Continuation<? super Unit> continuation) {
        // The true flag runs the callable as a transaction away from the calling coroutine. The
        // coroutine is suspended until the insert finishes and is then resumed through the
        // continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotMainThread();
                // setTransactionSuccessful is reached only if the insert did not throw.
                // endTransaction in the finally block then commits, or else rolls back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(SkuModel);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction starts and released in the
                // finally block, so the shared statement goes back to its pool even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // This removes every row. On an empty table it affects 0 rows and still
                    // commits.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SkuModel>> getAllSkus() {
        // Returns newest first by _id, capped at 100 rows. With 150 stored rows, only the 100
        // highest ids are emitted.
        final String _sql = "SELECT * FROM sku_table ORDER BY _id DESC LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list ties the Flow to sku_table. A write to that table triggers this callable
        // again and emits a fresh list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"sku_table"}, new Callable<List<SkuModel>>() {
            @Override
            public List<SkuModel> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is missing, so a schema that does
                    // not match fails at read time instead of giving wrong values.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<SkuModel> _result = new ArrayList<SkuModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SkuModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpProductId;
                        // A NULL column is kept as null in the model instead of being converted.
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        // The arguments follow the SkuModel constructor order: id, productId,
                        // type, price, title.
                        _item = new SkuModel(_tmpId,_tmpProductId,_tmpType,_tmpPrice,_tmpTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The same query object is reused every time the Flow runs again, so it is
                // released back to the pool only when this callable is finalized.
                _statement.release();
            }
        });
    }
}
