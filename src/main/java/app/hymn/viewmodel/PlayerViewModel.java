/*
 * Plays a hymn tune from app assets through one MediaPlayer and exposes its state as LiveData and
 * a flow. prepareTune opens the tune for currentHymnNumber on the IO dispatcher and hands it to
 * playAsset, which resets and prepares the player and posts the starting position. togglePlayback
 * then starts, pauses or resumes the tune. Each start schedules progressUpdater on a main-looper
 * Handler, which posts progress and times every second while the player keeps playing. isPlaying
 * and isPaused track stopped, playing and paused, and playingHymn is "-1" when nothing has been
 * started.
 */
package app.hymn.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;




import java.io.IOException;

import app.history.HistoryDao;
import app.hymn.repo.DetailsRepository;

public final class PlayerViewModel extends AndroidViewModel {
	/**
	 * The single player reused for every tune; it is reset before each new data source and
	 * released only in onCleared.
	 */
	public final MediaPlayer mediaPlayer;
	public final MutableLiveData<String> totalTimeText;
	public final MutableLiveData<String> currentTimeText;
	public final MutableLiveData<Boolean> isPlayingLive;
	/**
	 * loadingState is raised by playAsset when an asset is being loaded and lowered when no asset
	 * could be opened.
	 */
	public final MutableStateFlow<Boolean> loadingState;
	public final MutableLiveData<Boolean> isLoading;
	/**
	 * isPlaying is true only between a start and the next pause or stop. isPaused is true only
	 * after a pause, so a resume restarts without registering the listener again.
	 */
	public boolean isPlaying;
	public boolean isPaused;
	/**
	 * playingHymn is the number started last, or "-1" after construction and after each
	 * stopAndReset.
	 */
	public String playingHymn;
	/**
	 * currentHymnNumber must be set before prepareTune or togglePlayback; togglePlayback does
	 * nothing while it is null.
	 */
	public String currentHymnNumber;
	public final MutableLiveData<Integer> currentProgress;
	public final MutableLiveData<Integer> maxProgress;
	/**
	 * Milliseconds per progress unit: with 10, a 185000 ms tune gives maxProgress 18500.
	 */
	public final int msPerProgressStep;
	public final Application app;
	public final DetailsRepository repository;
	public final Handler handler;
	/**
	 * Self-rescheduling tick posted to handler; it is assigned in the constructor.
	 */
	public Runnable progressUpdater;

	/**
	 * Launches a job that posts progressUpdater to the main-looper handler after one second; the
	 * updater keeps itself going from there.
	 */
	public final Job startProgressUpdates() {
		/* Update the progress of the current playing hymn/song */
		@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$updateSongProgress$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
		final class StartProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
			@Override
			public final Object invoke(Object value, Object completionObj) {
				Continuation continuation = (Continuation) completionObj;
				Intrinsics.checkNotNullParameter(continuation, "completion");
				PlayerViewModel viewModel = PlayerViewModel.this;
				continuation.getContext();
				Unit unit = Unit.INSTANCE;
				ResultKt.throwOnFailure(unit);
				viewModel.handler.postDelayed(viewModel.progressUpdater, 1000L);
				return unit;
			}

			@Override
			public final Object invokeSuspend(Object value) {
				ResultKt.throwOnFailure(value);
				PlayerViewModel viewModel = PlayerViewModel.this;
				viewModel.handler.postDelayed(viewModel.progressUpdater, 1000L);
				return Unit.INSTANCE;
			}

			public StartProgressCoroutine(Continuation completion) {
				super(2, completion);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				Intrinsics.checkNotNullParameter(completion, "completion");
				return (Continuation<Unit>) (Continuation) new StartProgressCoroutine(completion);
			}
		}

		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartProgressCoroutine(null));
	}

	/**
	 * Resets the player and loads the tune from the asset's slice of the package file. The start
	 * offset and length are needed because the descriptor points into that shared file. prepare()
	 * runs synchronously, so it blocks the calling IO thread until the tune is ready. The first
	 * position and duration are then posted on the main dispatcher; for example, position 0 gives
	 * progress step 0.
	 */
	public static final void playAsset(PlayerViewModel viewModel, AssetFileDescriptor descriptor) {
		if (descriptor != null) {
			viewModel.loadingState.setValue(Boolean.TRUE);
			long startOffset = descriptor.getStartOffset();
			long length = descriptor.getLength();
			viewModel.mediaPlayer.reset();

			try {
				viewModel.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), startOffset, length);
				viewModel.mediaPlayer.prepare();
				int currentPosition = viewModel.mediaPlayer.getCurrentPosition();
				int duration = viewModel.mediaPlayer.getDuration();
				int step = currentPosition / viewModel.msPerProgressStep;
				CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
				CoroutineDispatcher dispatcher = Dispatchers.getDefault();
				BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FetchHymnDataCoroutine(viewModel, step, currentPosition, duration, null));
			} catch (Exception e) {
			}
		} else {
			// A null descriptor means no tune file could be opened, so loading is cleared.
			viewModel.loadingState.setValue(Boolean.FALSE);
		}
	}

	/**
	 * Runs on the IO dispatcher, so the flags change after this returns, and isPlayingLive is
	 * updated with postValue rather than setValue.
	 */
	public final Job stopAndReset() {
		@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$stopAndReset$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
		final class StopAndResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
			@Override
			public final Object invoke(Object value, Object completionObj) {
				Continuation continuation = (Continuation) completionObj;
				Intrinsics.checkNotNullParameter(continuation, "completion");
				PlayerViewModel viewModel = PlayerViewModel.this;
				continuation.getContext();
				Unit unit = Unit.INSTANCE;
				ResultKt.throwOnFailure(unit);
				viewModel.mediaPlayer.stop();
				viewModel.isPlaying = false;
				viewModel.isPlayingLive.postValue(Boolean.FALSE);
				viewModel.isPaused = false;
				viewModel.playingHymn = "-1";
				return unit;
			}

			@Override
			public final Object invokeSuspend(Object value) {
				ResultKt.throwOnFailure(value);
				PlayerViewModel viewModel = PlayerViewModel.this;
				viewModel.mediaPlayer.stop();
				viewModel.isPlaying = false;
				viewModel.isPlayingLive.postValue(Boolean.FALSE);
				viewModel.isPaused = false;
				viewModel.playingHymn = "-1";
				return Unit.INSTANCE;
			}

			public StopAndResetCoroutine(Continuation completion) {
				super(2, completion);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				Intrinsics.checkNotNullParameter(completion, "completion");
				return (Continuation<Unit>) (Continuation) new StopAndResetCoroutine(completion);
			}
		}
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StopAndResetCoroutine(null));
	}

	/**
	 * Must run on the main thread, because it calls setValue. A playing tune is paused, and a
	 * paused one resumes and restarts progress updates. Otherwise the prepared tune is started,
	 * recorded as playingHymn and given the completion listener that prepares it again after it
	 * ends.
	 */
	public final void togglePlayback() {
		if (this.isPlaying) {
			this.mediaPlayer.pause();
			this.isPaused = true;
			this.isPlaying = false;
			this.isPlayingLive.setValue(Boolean.FALSE);
		} else {
			String hymnNumber = this.currentHymnNumber;
			if (hymnNumber != null) {
				if (this.isPaused) {
					this.mediaPlayer.start();
					this.isPlaying = true;
					this.isPlayingLive.setValue(Boolean.TRUE);
					this.isPaused = false;
					this.startProgressUpdates();
				} else {
					this.mediaPlayer.start();
					this.startProgressUpdates();
					this.playingHymn = hymnNumber;
					this.isPlayingLive.setValue(Boolean.TRUE);
					this.isPlaying = true;
					this.isPaused = false;
					this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
				}
			}
		}
	}

	/**
	 * Launches on the IO dispatcher and tries brinetix/<number>.mid first. If opening that throws
	 * IOException it tries brinetix/<number>.mp3, and if both fail it calls playAsset with null so
	 * loading is cleared.
	 */
	public final void prepareTune() {
		@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$prepareTune$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
		final class PrepareTuneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
			// Runs the body on a fresh instance right away instead of through the dispatcher.
			@Override
			public final Object invoke(Object value, Object completionObj) {
				Continuation continuation = (Continuation) completionObj;
				Intrinsics.checkNotNullParameter(continuation, "completion");
				PrepareTuneCoroutine coroutine = new PrepareTuneCoroutine(continuation);
				Unit unit = Unit.INSTANCE;
				coroutine.invokeSuspend(unit);
				return unit;
			}

			@Override
			public final Object invokeSuspend(Object value) {
				ResultKt.throwOnFailure(value);

				try {
					PlayerViewModel viewModel = PlayerViewModel.this;
					AssetManager assets = viewModel.app.getAssets();
					// The number is parsed to an int, so "007" looks up "brinetix/7.mid"; a null
					// number yields "brinetix/null.mid".
					StringBuilder builder = new StringBuilder().append("brinetix/");
					String hymnNumber = PlayerViewModel.this.currentHymnNumber;
					Integer integer;
					if (hymnNumber != null) {
						int parseInt = Integer.parseInt(hymnNumber);
						integer = new Integer(parseInt);
					} else {
						integer = null;
					}
					playAsset(viewModel, assets.openFd(builder.append(integer).append(".mid").toString()));
				} catch (IOException e) {
					try {
						PlayerViewModel viewModel = PlayerViewModel.this;
						AssetManager assets = viewModel.app.getAssets();
						StringBuilder builder = new StringBuilder().append("brinetix/");
						String hymnNumber = PlayerViewModel.this.currentHymnNumber;
						Integer integer;
						if (hymnNumber != null) {
							int parseInt = Integer.parseInt(hymnNumber);
							integer = new Integer(parseInt);
						} else {
							integer = null;
						}
						playAsset(viewModel, assets.openFd(builder.append(integer).append(".mp3").toString()));
					} catch (IOException fallbackError) {
						playAsset(PlayerViewModel.this, null);
					}
				}

				return Unit.INSTANCE;
			}

			public PrepareTuneCoroutine(Continuation completion) {
				super(2, completion);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				Intrinsics.checkNotNullParameter(completion, "completion");
				return (Continuation<Unit>) (Continuation) new PrepareTuneCoroutine(completion);
			}
		}

		BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrepareTuneCoroutine(null));
	}

	public PlayerViewModel(Application application) {
		super(application);
		// Each tick sets maxProgress from the duration. Only while both the flag and the player
		// report playing does it post progress and times and schedule itself one second later, so
		// a pause or stop ends the loop at the next tick.
		this.progressUpdater = new Runnable() {
			@Override
			public void run() {
				PlayerViewModel viewModel = PlayerViewModel.this;
				viewModel.maxProgress.postValue(viewModel.mediaPlayer.getDuration() / viewModel.msPerProgressStep);
				if (viewModel.isPlaying && viewModel.mediaPlayer.isPlaying()) {
					int currentPosition = viewModel.mediaPlayer.getCurrentPosition();
					int duration = viewModel.mediaPlayer.getDuration();
					int step = currentPosition / viewModel.msPerProgressStep;
					viewModel.currentProgress.postValue(step);
					viewModel.currentTimeText.postValue(HistoryDao.ConnectionUtils.formatTime(currentPosition));
					viewModel.totalTimeText.postValue(HistoryDao.ConnectionUtils.formatTime(duration));
					viewModel.handler.postDelayed(this, 1000L);
				}
			}
		};
		Intrinsics.checkNotNullParameter(application, "application");
		this.repository = new DetailsRepository(application);
		this.app = application;
		this.maxProgress = new MutableLiveData<>(100);
		this.currentProgress = new MutableLiveData<>(0);
		this.playingHymn = "-1";
		Boolean initial;
		// One Boolean.FALSE seeds isLoading, loadingState and isPlayingLive.
		this.isLoading = new MutableLiveData<>(initial = Boolean.FALSE);
		this.loadingState = StateFlowKt.MutableStateFlow(initial);
		this.isPlayingLive = new MutableLiveData<>(initial);
		// Times start as "0:0" until the first update is posted.
		this.currentTimeText = new MutableLiveData<>("0:0");
		this.totalTimeText = new MutableLiveData<>("0:0");
		MediaPlayer media = new MediaPlayer();
		this.mediaPlayer = media;
		msPerProgressStep = 10;
		// Bound to the main looper, so progressUpdater always runs on the main thread.
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Cancels the repository write job, then tears the player down and drops any pending progress
	 * tick. An exception from any player call is printed and skips the steps after it in the
	 * block.
	 */
	@Override
	public void onCleared() {
		/* Cancel the repository's running job. */
		Job writeJob = this.repository.getWriteJob();
		if (writeJob != null) {
			writeJob.cancel(null);
		}

		try {
			this.mediaPlayer.stop();
			this.mediaPlayer.reset();
			this.mediaPlayer.release();
			this.isPlaying = false;
			this.isPlayingLive.setValue(Boolean.FALSE);
			this.isPaused = false;
			this.handler.removeCallbacks(this.progressUpdater);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
