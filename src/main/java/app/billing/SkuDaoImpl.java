package app.billing;

import android.database.Cursor;

import b0.v.t;
import b0.x.a0_2;
import b0.x.w;

import com.talvirel.methodisthymnbook.billing.SkuModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style DAO over sku_table; writes run in transactions and reads are exposed as a flow.
 */
public final class SkuDaoImpl implements SkuDao {
    public final b0.x.o database;
    public final b0.x.j<SkuModel> insertionAdapter;
    public final a0_2 deleteAllStatement;

    public SkuDaoImpl(b0.x.o __db) {
        this.database = __db;
        this.insertionAdapter = new b0.x.j<SkuModel>(__db) {

            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id; any
                // other id is kept, and a clash aborts the insert.
                return "INSERT OR ABORT INTO `sku_table` (`_id`,`productId`,`type`,`price`,`title`) "
                        + "VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void e(b0.z.a.f statement, SkuModel value) {
                // Parameter indexes start at 1 and must follow the column order of the INSERT
                // text; null strings are bound as SQL NULL.
                statement.i0(1, value.get_id());
                if (value.getProductId() == null) {
                    statement.H(2);
                } else {
                    statement.y(2, value.getProductId());
                }
                if (value.getType() == null) {
                    statement.H(3);
                } else {
                    statement.y(3, value.getType());
                }
                if (value.getPrice() == null) {
                    statement.H(4);
                } else {
                    statement.y(4, value.getPrice());
                }
                if (value.getTitle() == null) {
                    statement.H(5);
                } else {
                    statement.y(5, value.getTitle());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAllStatement = new a0_2(__db) {

            @Override
            public String c() {
                // Without a WHERE clause this removes every row.
                final String _query = "Delete from sku_table";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final SkuModel SkuModel, e0.p.d<? super e0.m> continuation) {
        // The second argument true runs the work inside a transaction.
        return b0.x.g.c(database, true, new Callable<e0.m>() {
            @Override
            public e0.m call() {
                database.a();
                database.g();
                try {
                    insertionAdapter.f(SkuModel);
                    database.l();
                    return e0.m.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(e0.p.d<? super e0.m> continuation) {
        return b0.x.g.c(database, true, new Callable<e0.m>() {
            @Override
            public e0.m call() {
                final b0.z.a.f _stmt = deleteAllStatement.a();
                database.a();
                database.g();
                try {
                    _stmt.A();
                    database.l();
                    return e0.m.a;
                } finally {
                    database.h();
                    // The compiled statement is released only after the transaction ends, so it
                    // can be reused for the next call.
                    deleteAllStatement.d(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public f0.a.h2.c<List<SkuModel>> getAllSkus() {
        // Newest rows come first, and at most 100 are returned.
        final String _sql = "SELECT * FROM sku_table ORDER BY _id DESC LIMIT 100";
        final w _statement = w.j(_sql, 0);
        // The flow is tied to sku_table, so it emits again whenever that table changes.
        return b0.x.g.a(database, false, new String[]{"sku_table"}, new Callable<List<SkuModel>>() {
            @Override
            public List<SkuModel> call() {
                final Cursor _cursor = b0.x.e0.b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = t.r(_cursor, "_id");
                    final int _cursorIndexOfProductId = t.r(_cursor, "productId");
                    final int _cursorIndexOfType = t.r(_cursor, "type");
                    final int _cursorIndexOfPrice = t.r(_cursor, "price");
                    final int _cursorIndexOfTitle = t.r(_cursor, "title");
                    final List<SkuModel> _result = new ArrayList<SkuModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SkuModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpProductId;
                        // Each text column is checked for NULL, so the model receives null and not
                        // an empty string.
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
                        _item = new SkuModel(_tmpId,_tmpProductId,_tmpType,_tmpPrice,_tmpTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query's statement is released when the callable is finalized, not after each
                // run.
                _statement.m();
            }
        });
    }
}
