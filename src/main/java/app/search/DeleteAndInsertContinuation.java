/*
 * Saved state for resuming the deleteAndInsertSearchHistory routine in Extensions after it
 * suspends. It keeps the last result, a step label, two saved arguments and the DAO. On resume it
 * calls that routine with null arguments and with itself.
 */
package app.search;

import app.utils.extensions.Extensions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of the default deleteAndInsertSearchHistory implementation.
 */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.search.DaoSearch$DefaultImpls", f = "DaoSearch.kt", l = {12, 13, 14, 15}, m = "deleteAndInsertSearchHistory")
public final class DeleteAndInsertContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstArg;
    public Object secondArg;
    public final DaoSearch dao;

    public DeleteAndInsertContinuation(DaoSearch dao, Continuation completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit. The step number in the lower bits
        // survives, and the negative label marks this call as a resume.
        label |= Integer.MIN_VALUE;
        return Extensions.deleteAndInsertSearchHistory(null, null, this);
    }
}
