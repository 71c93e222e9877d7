/*
 * Holds the suspended state of HistoryDao.DefaultImpls.deleteInsertTransact between resumptions:
 * two saved arguments, the last resumed result, a label, and the DAO it runs against. When the
 * coroutine resumes, invokeSuspend records the result, flags the label and calls
 * deleteInsertTransact again with this object as its continuation.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.talvirel.methodisthymnbook.history.DaoHistory$DefaultImpls",
        f = "DaoHistory.kt",
        l = {11, 12, 13},
        m = "deleteInsertTransact"
)
public final class DeleteInsertContinuation extends ContinuationImpl {
    public Object savedArgument;
    public Object savedSecondArgument;
    public Object result;
    // invokeSuspend sets the top bit on each resume and leaves the low bits unchanged; for
    // example, label 1 becomes 1 | 0x80000000, which is -2147483647 as an int.
    public int label;
    public final HistoryDao dao;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is passed as null, so this object is the only
        // input the call receives.
        return HistoryDao.DefaultImpls.deleteInsertTransact((HistoryDao) null, (String) null, (String) null, (HistoryItem) null, (Continuation) this);
    }

    public DeleteInsertContinuation(HistoryDao dao, Continuation completion) {
        super(completion);
        this.dao = dao;
    }
}
