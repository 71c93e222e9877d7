/*
 * Replaces a DetailsViewModel's hymn list with a given list and then clears its search text. The
 * empty text is posted because the coroutine is launched on the IO dispatcher.
 */
package app.hymn.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.DetailsViewModel$setCurrentHymnList$1", f = "DetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetHymnListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Runs the body directly on this instance with its captured list; the launched path goes
	// through create and invokeSuspend instead.
	@Override
	public final Object invoke(Object value, Object completionObj) {
		Continuation continuation = (Continuation) completionObj;
		Intrinsics.checkNotNullParameter(continuation, "completion");
		DetailsViewModel viewModel = this.viewModel;
		List brinetixToSet = this.brinetix;
		continuation.getContext();
		Unit unit = Unit.INSTANCE;
		ResultKt.throwOnFailure(unit);
		// The list is set before the text is cleared. searchResults can therefore emit once with
		// the old query over the new list, and then again with "" over the full list.
		viewModel.hymnList.setValue(brinetixToSet);
		viewModel.searchText.postValue("");
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		ResultKt.throwOnFailure(value);
		viewModel.hymnList.setValue(brinetix);
		viewModel.searchText.postValue("");
		return Unit.INSTANCE;
	}
	public final DetailsViewModel viewModel;
	public final List brinetix;

	public SetHymnListCoroutine(DetailsViewModel viewModel, List brinetix, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.brinetix = brinetix;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		return (Continuation<Unit>) (Continuation) new SetHymnListCoroutine(viewModel, brinetix, completion);
	}
}
