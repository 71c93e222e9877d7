/*
 * Inserts one HistoryItem through the DAO's insertion adapter, inside a transaction that it begins
 * and ends itself; HistoryDao_Impl.insert hands it to CoroutinesRoom.execute.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertCallable implements Callable<Unit> {
    public final HistoryDao_Impl daoImpl;
    public final HistoryItem item;

    @Override
    @NonNull
    public Unit call() {
        RoomDatabase db = this.daoImpl.database;
        db.assertNotSuspendingTransaction();
        db = this.daoImpl.database;
        db.beginTransaction();

        Unit result;
        try {
            this.daoImpl.insertionAdapter.insert(this.item);
            // If insert throws, this line is skipped and endTransaction rolls the insert back
            // before the exception propagates.
            this.daoImpl.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }

        return result;
    }

    public InsertCallable(HistoryDao_Impl daoImpl, HistoryItem item) {
        this.daoImpl = daoImpl;
        this.item = item;
    }
}
