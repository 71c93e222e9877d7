/*
 * Publishes one snapshot of playback position to a PlayerViewModel. The progress step and the
 * current and total times captured at construction are posted to its LiveData when the coroutine
 * runs.
 */
package app.hymn.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;



import app.history.HistoryDao;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$fetchAndSetHymnData$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchHymnDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Posts initial playback values with postValue, so it may run off the main thread.
	@Override
	public final Object invokeSuspend(Object value) {
		ResultKt.throwOnFailure(value);
		// position is already a progress step, not milliseconds: playAsset passes currentPosition
		// / 10, so 1500 ms arrives here as 150.
		MutableLiveData<Integer> progress = this.viewModel.currentProgress;
		int pos = this.position;
		progress.postValue(new Integer(pos));
		// Both times are milliseconds from the player, turned into text by
		// HistoryDao.ConnectionUtils.formatTime.
		this.viewModel.currentTimeText.postValue(HistoryDao.ConnectionUtils.formatTime(this.currentTime));
		this.viewModel.totalTimeText.postValue(HistoryDao.ConnectionUtils.formatTime(this.totalDuration));
		return Unit.INSTANCE;
	}
	public final PlayerViewModel viewModel;
	public final int position;
	public final int currentTime;
	public final int totalDuration;

	public FetchHymnDataCoroutine(PlayerViewModel viewModel, int position, int currentTime, int totalDuration, Continuation completion) {
		// The 2 is the lambda's arity for Function2; completion is the continuation resumed when
		// the body ends.
		super(2, completion);
		this.viewModel = viewModel;
		this.position = position;
		this.currentTime = currentTime;
		this.totalDuration = totalDuration;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		return (Continuation<Unit>) (Continuation) new FetchHymnDataCoroutine(viewModel, position, this.currentTime, totalDuration, completion);
	}

	// Copies the captured position and times into a fresh instance and runs its body immediately,
	// returning Unit.
	@Override
	public final Object invoke(Object value, Object completionObj) {
		FetchHymnDataCoroutine coroutine = (FetchHymnDataCoroutine) (Object) create(value, (Continuation) completionObj);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
