package app.hymn.viewmodel;

import e0.r.b.p;

import java.util.List;

@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.DetailsViewModel$setCurrentHymnList$1", f = "DetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetHymnListCoroutine extends e0.p.j.a.h implements p {
	@Override
	public final Object k(Object value, Object completionObj) {
		e0.p.d continuation = (e0.p.d) completionObj;
		e0.r.c.j.e(continuation, "completion");
		DetailsViewModel viewModel = this.viewModel;
		List brinetixToSet = this.brinetix;
		continuation.getContext();
		e0.m unit = e0.m.a;
		c0.c.z.a.s0(unit);
		// The list is set before the search is cleared, so the cleared search combines with the
		// new list.
		viewModel.hymnList.setValue(brinetixToSet);
		viewModel.searchText.j("");
		return unit;
	}

	@Override
	public final Object r(Object value) {
		c0.c.z.a.s0(value);
		viewModel.hymnList.setValue(brinetix);
		viewModel.searchText.j("");
		return e0.m.a;
	}
	public final DetailsViewModel viewModel;
	public final List brinetix;

	public SetHymnListCoroutine(DetailsViewModel viewModel, List brinetix, e0.p.d completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.brinetix = brinetix;
	}

	@Override
	public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
		e0.r.c.j.e(completion, "completion");
		return (e0.p.d<e0.m>) (e0.p.d) new SetHymnListCoroutine(viewModel, brinetix, completion);
	}
}
