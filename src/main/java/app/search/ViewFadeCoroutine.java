/*
 * Coroutine body that fades out one view. create makes a fresh copy tied to a new completion, and
 * invokeSuspend checks the incoming result and then calls Extensions.fadeOut. invoke does the same
 * fade directly without create. Both return Unit without suspending.
 */
package app.search;

import android.view.View;

import app.utils.extensions.Extensions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.search.SearchFragment$sub$1$1", f = "SearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewFadeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;

    @Override
    public final Object invoke(Object value, Object completionObject) {
        Continuation completion = (Continuation) completionObject;
        View view = this.view;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Extensions.fadeOut(view, 0L, 1);
        return unit;
    }

    public ViewFadeCoroutine(View view, Continuation completion) {
        // Arity 2 matches the Function2 shape of a value plus a continuation.
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ViewFadeCoroutine(view, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, this rethrows it and the fade does not run.
        ResultKt.throwOnFailure(result);
        Extensions.fadeOut(view, 0L, 1);
        return Unit.INSTANCE;
    }
}
