/*
 * Shows a dialog when the captured version text reduces to the number 1. Every non-digit is
 * removed, the rest is parsed as an int, and only a result of exactly 1 sets the view model's
 * dialog flow to true.
 */
package app.hymn.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;


@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.HymnViewModel$processVersionCode$1", f = "HymnViewModel.kt", l = {}, m = "invokeSuspend")
public final class VersionCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	@Override
	public final Object invoke(Object value, Object completionObj) {
		Continuation continuation = (Continuation) completionObj;
		Intrinsics.checkNotNullParameter(continuation, "completion");
		HymnViewModel viewModel = this.viewModel;
		StringBuilder digits = this.versionDigits;
		continuation.getContext();
		Unit unit = Unit.INSTANCE;
		ResultKt.throwOnFailure(unit);
		String digitsString = String.valueOf(digits);
		if (Integer.parseInt(new kotlin.text.Regex("[^0-9]").replace(digitsString, "")) == 1) {
			viewModel.getDialogVisibleFlow().setValue(Boolean.TRUE);
		}
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		ResultKt.throwOnFailure(value);
		String digitsString = String.valueOf(versionDigits);
		// "v1" becomes "1" and shows the dialog, while "1.0" becomes "10" and does not; any result
		// other than 1 leaves the flow untouched. Text with no digits leaves an empty string,
		// which parseInt rejects with NumberFormatException.
		if (Integer.parseInt(new kotlin.text.Regex("[^0-9]").replace(digitsString, "")) == 1) {
			viewModel.getDialogVisibleFlow().setValue(Boolean.TRUE);
		}
		return Unit.INSTANCE;
	}
	public final HymnViewModel viewModel;
	public final StringBuilder versionDigits;

	public VersionCodeCoroutine(HymnViewModel viewModel, StringBuilder builder, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.versionDigits = builder;
	}

	// Copies the viewModel and the same StringBuilder reference into a new instance.
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		return (Continuation<Unit>) (Continuation) new VersionCodeCoroutine(viewModel, versionDigits, completion);
	}
}
