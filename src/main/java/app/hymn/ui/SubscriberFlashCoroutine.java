/*
 * Coroutine body that flashes a view once, with no suspension. A launch goes through create, which
 * makes a new instance with the same view, and then through invokeSuspend. invoke does the flash
 * directly. Each of these paths calls HistoryDao.ConnectionUtils.flash$default on the stored view
 * and finishes with Unit.
 */
package app.hymn.ui;

import android.view.View;

import app.history.HistoryDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        f = "FragmentHymnDisplay.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay$subscribers$4$1"
)
public final class SubscriberFlashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // The view to flash, shared with every copy made by create.
  public final View view;

    public SubscriberFlashCoroutine(View view , Continuation completion) {
        // Arity 2 matches Function2: receiver plus continuation.
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the continuation is read. The first argument is ignored, and the flash happens
        // without create.
        Continuation completion = (Continuation) o1;
        Intrinsics.checkNotNullParameter(completion, "completion");
        View it = view ;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        HistoryDao.ConnectionUtils.flash$default(it, 0L, 1);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance per start gives each launch its own continuation state.
        return (Continuation<Unit>) (Continuation) new SubscriberFlashCoroutine(view, completion);
    }


    @Override
    public Object invokeSuspend(Object result) {
        // A failure the coroutine was resumed with is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(result);

                View it = view;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                HistoryDao.ConnectionUtils.flash$default(it, 0L, 1);
                return Unit.INSTANCE;

    }
}
