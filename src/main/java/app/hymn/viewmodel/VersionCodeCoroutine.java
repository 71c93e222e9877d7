package app.hymn.viewmodel;

import e0.r.b.p;

@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.HymnViewModel$processVersionCode$1", f = "HymnViewModel.kt", l = {}, m = "invokeSuspend")
public final class VersionCodeCoroutine extends e0.p.j.a.h implements p {
	@Override
	public final Object k(Object value, Object completionObj) {
		e0.p.d continuation = (e0.p.d) completionObj;
		e0.r.c.j.e(continuation, "completion");
		HymnViewModel viewModel = this.viewModel;
		StringBuilder digits = this.versionDigits;
		continuation.getContext();
		e0.m unit = e0.m.a;
		c0.c.z.a.s0(unit);
		String digitsString = String.valueOf(digits);
		// Every non-digit character is stripped before parsing, so "v1" counts as 1; an input with
		// no digits throws NumberFormatException.
		if (Integer.parseInt(new e0.x.c("[^0-9]").b(digitsString, "")) == 1) {
			// The dialog is shown only for the value 1; any other value leaves it unchanged.
			viewModel.dialogVisibleFlow.setValue(Boolean.TRUE);
		}
		return unit;
	}

	@Override
	public final Object r(Object value) {
		c0.c.z.a.s0(value);
		String digitsString = String.valueOf(versionDigits);
		if (Integer.parseInt(new e0.x.c("[^0-9]").b(digitsString, "")) == 1) {
			viewModel.dialogVisibleFlow.setValue(Boolean.TRUE);
		}
		return e0.m.a;
	}
	public final HymnViewModel viewModel;
	public final StringBuilder versionDigits;

	public VersionCodeCoroutine(HymnViewModel viewModel, StringBuilder builder, e0.p.d completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.versionDigits = builder;
	}

	@Override
	public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
		e0.r.c.j.e(completion, "completion");
		return (e0.p.d<e0.m>) (e0.p.d) new VersionCodeCoroutine(viewModel, versionDigits, completion);
	}
}
