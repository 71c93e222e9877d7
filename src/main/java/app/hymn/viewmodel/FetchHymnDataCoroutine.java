package app.hymn.viewmodel;

import b0.r.b0_2;

import e0.r.b.p;

import app.history.HistoryDao;

@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$fetchAndSetHymnData$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchHymnDataCoroutine extends e0.p.j.a.h implements p {
	// Posts initial playback values with postValue-style l, so it may run off the main thread.
	@Override
	public final Object r(Object value) {
		c0.c.z.a.s0(value);
		b0_2<Integer> progress = this.viewModel.currentProgress;
		int pos = this.position;
		// Position is in progress steps, not milliseconds; times are formatted from milliseconds
		// below.
		progress.l(new Integer(pos));
		this.viewModel.currentTimeText.l(HistoryDao.ConnectionUtils.formatTime(this.currentTime));
		this.viewModel.totalTimeText.l(HistoryDao.ConnectionUtils.formatTime(this.totalDuration));
		return e0.m.a;
	}
	public final PlayerViewModel viewModel;
	public final int position;
	public final int currentTime;
	public final int totalDuration;

	public FetchHymnDataCoroutine(PlayerViewModel viewModel, int position, int currentTime, int totalDuration, e0.p.d completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.position = position;
		this.currentTime = currentTime;
		this.totalDuration = totalDuration;
	}

	@Override
	public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
		e0.r.c.j.e(completion, "completion");
		return (e0.p.d<e0.m>) (e0.p.d) new FetchHymnDataCoroutine(viewModel, position, this.currentTime, totalDuration, completion);
	}

	@Override
	public final Object k(Object value, Object completionObj) {
		FetchHymnDataCoroutine coroutine = (FetchHymnDataCoroutine) (Object) h(value, (e0.p.d) completionObj);
		e0.m unit = e0.m.a;
		coroutine.r(unit);
		return unit;
	}
}
