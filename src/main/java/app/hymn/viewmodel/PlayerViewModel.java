package app.hymn.viewmodel;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import b0.r.b0_2;

import e0.r.b.p;

import f0.a.c0_2;
import f0.a.e0_2;
import f0.a.g1;
import f0.a.h2.q;
import f0.a.n0;

import java.io.IOException;

import app.history.HistoryDao;
import app.hymn.repo.DetailsRepository;

public final class PlayerViewModel extends b0.r.a {
	public final MediaPlayer mediaPlayer;
	public final b0_2<String> totalTimeText;
	public final b0_2<String> currentTimeText;
	public final b0_2<Boolean> isPlayingLive;
	public final f0.a.h2.n<Boolean> loadingState;
	public final b0_2<Boolean> isLoading;
	public boolean isPlaying;
	public boolean isPaused;
	public String playingHymn;
	public String currentHymnNumber;
	public final b0_2<Integer> currentProgress;
	public final b0_2<Integer> maxProgress;
	public final int msPerProgressStep;
	public final Application app;
	public final DetailsRepository repository;
	public final Handler handler;
	public Runnable progressUpdater;

	/**
	 * Schedules the first progress tick one second from now; later ticks are rescheduled by
	 * progressUpdater itself.
	 */
	public final g1 startProgressUpdates() {
		/* Update the progress of the current playing hymn/song */
		@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$updateSongProgress$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
		final class StartProgressCoroutine extends e0.p.j.a.h implements p {
			@Override
			public final Object k(Object value, Object completionObj) {
				e0.p.d continuation = (e0.p.d) completionObj;
				e0.r.c.j.e(continuation, "completion");
				PlayerViewModel viewModel = PlayerViewModel.this;
				continuation.getContext();
				e0.m unit = e0.m.a;
				c0.c.z.a.s0(unit);
				viewModel.handler.postDelayed(viewModel.progressUpdater, 1000L);
				return unit;
			}

			@Override
			public final Object r(Object value) {
				c0.c.z.a.s0(value);
				PlayerViewModel viewModel = PlayerViewModel.this;
				viewModel.handler.postDelayed(viewModel.progressUpdater, 1000L);
				return e0.m.a;
			}

			public StartProgressCoroutine(e0.p.d completion) {
				super(2, completion);
			}

			@Override
			public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
				e0.r.c.j.e(completion, "completion");
				return (e0.p.d<e0.m>) (e0.p.d) new StartProgressCoroutine(completion);
			}
		}

		return c0.c.z.a.V(b0.i.b.e.S(this), null, null, new StartProgressCoroutine(null), 3, null);
	}

	public static final void playAsset(PlayerViewModel viewModel, AssetFileDescriptor descriptor) {
		if (descriptor != null) {
			viewModel.loadingState.setValue(Boolean.TRUE);
			long startOffset = descriptor.getStartOffset();
			long length = descriptor.getLength();
			// Reset is required before setDataSource, since the player may hold a previous tune.
			viewModel.mediaPlayer.reset();

			try {
				viewModel.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), startOffset, length);
				viewModel.mediaPlayer.prepare();
				int currentPosition = viewModel.mediaPlayer.getCurrentPosition();
				int duration = viewModel.mediaPlayer.getDuration();
				// With 10 ms per step, a position of 2500 ms gives step 250.
				int step = currentPosition / viewModel.msPerProgressStep;
				e0_2 scope = b0.i.b.e.S(viewModel);
				c0_2 dispatcher = n0.a;
				c0.c.z.a.V(scope, f0.a.i2.m.b, null, new FetchHymnDataCoroutine(viewModel, step, currentPosition, duration, null), 2, null);
			} catch (Exception e) {
			}
		} else {
			// A null descriptor, meaning no tune was found, clears the loading flag.
			viewModel.loadingState.setValue(Boolean.FALSE);
		}
	}

	public final g1 stopAndReset() {
		@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$stopAndReset$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
		final class StopAndResetCoroutine extends e0.p.j.a.h implements p {
			@Override
			public final Object k(Object value, Object completionObj) {
				e0.p.d continuation = (e0.p.d) completionObj;
				e0.r.c.j.e(continuation, "completion");
				PlayerViewModel viewModel = PlayerViewModel.this;
				continuation.getContext();
				e0.m unit = e0.m.a;
				c0.c.z.a.s0(unit);
				// playingHymn "-1" marks that no hymn is playing.
				viewModel.mediaPlayer.stop();
				viewModel.isPlaying = false;
				viewModel.isPlayingLive.j(Boolean.FALSE);
				viewModel.isPaused = false;
				viewModel.playingHymn = "-1";
				return unit;
			}

			@Override
			public final Object r(Object value) {
				c0.c.z.a.s0(value);
				PlayerViewModel viewModel = PlayerViewModel.this;
				viewModel.mediaPlayer.stop();
				viewModel.isPlaying = false;
				viewModel.isPlayingLive.j(Boolean.FALSE);
				viewModel.isPaused = false;
				viewModel.playingHymn = "-1";
				return e0.m.a;
			}

			public StopAndResetCoroutine(e0.p.d completion) {
				super(2, completion);
			}

			@Override
			public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
				e0.r.c.j.e(completion, "completion");
				return (e0.p.d<e0.m>) (e0.p.d) new StopAndResetCoroutine(completion);
			}
		}
		return c0.c.z.a.V(b0.i.b.e.S(this), n0.b_3, null, new StopAndResetCoroutine(null), 2, null);
	}

	public final void togglePlayback() {
		// Pausing keeps the player prepared so a later toggle resumes from the same position.
		if (this.isPlaying) {
			this.mediaPlayer.pause();
			this.isPaused = true;
			this.isPlaying = false;
			this.isPlayingLive.j(Boolean.FALSE);
		} else {
			String hymnNumber = this.currentHymnNumber;
			// Nothing starts until a hymn number is set.
			if (hymnNumber != null) {
				if (this.isPaused) {
					this.mediaPlayer.start();
					this.isPlaying = true;
					this.isPlayingLive.j(Boolean.TRUE);
					this.isPaused = false;
					this.startProgressUpdates();
				} else {
					this.mediaPlayer.start();
					this.startProgressUpdates();
					this.playingHymn = hymnNumber;
					this.isPlayingLive.j(Boolean.TRUE);
					this.isPlaying = true;
					this.isPaused = false;
					// The completion listener is attached only on a fresh start, not on resume.
					this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
				}
			}
		}
	}

	public final void prepareTune() {
		@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.PlayerViewModel$prepareTune$1", f = "PlayerViewModel.kt", l = {}, m = "invokeSuspend")
		final class PrepareTuneCoroutine extends e0.p.j.a.h implements p {
			@Override
			public final Object k(Object value, Object completionObj) {
				e0.p.d continuation = (e0.p.d) completionObj;
				e0.r.c.j.e(continuation, "completion");
				PrepareTuneCoroutine coroutine = new PrepareTuneCoroutine(continuation);
				e0.m unit = e0.m.a;
				coroutine.r(unit);
				return unit;
			}

			@Override
			public final Object r(Object value) {
				c0.c.z.a.s0(value);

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
					// If no MIDI asset exists, the same number is tried as an MP3.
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
						// When neither asset opens, a null descriptor makes playAsset clear the
						// loading flag.
						playAsset(PlayerViewModel.this, null);
					}
				}

				return e0.m.a;
			}

			public PrepareTuneCoroutine(e0.p.d completion) {
				super(2, completion);
			}

			@Override
			public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
				e0.r.c.j.e(completion, "completion");
				return (e0.p.d<e0.m>) (e0.p.d) new PrepareTuneCoroutine(completion);
			}
		}

		c0.c.z.a.V(b0.i.b.e.S(this), n0.b_3, null, new PrepareTuneCoroutine(null), 2, null);
	}

	public PlayerViewModel(Application application) {
		super(application);
		this.progressUpdater = new Runnable() {
			@Override
			public void run() {
				PlayerViewModel viewModel = PlayerViewModel.this;
				// Max progress in steps: a 180000 ms tune gives 18000 steps at 10 ms each.
				viewModel.maxProgress.l(viewModel.mediaPlayer.getDuration() / viewModel.msPerProgressStep);
				if (viewModel.isPlaying && viewModel.mediaPlayer.isPlaying()) {
					int currentPosition = viewModel.mediaPlayer.getCurrentPosition();
					int duration = viewModel.mediaPlayer.getDuration();
					int step = currentPosition / viewModel.msPerProgressStep;
					viewModel.currentProgress.l(step);
					viewModel.currentTimeText.l(HistoryDao.ConnectionUtils.formatTime(currentPosition));
					viewModel.totalTimeText.l(HistoryDao.ConnectionUtils.formatTime(duration));
					// Reschedules itself only while playing, so pausing or stopping ends the loop
					// without removing it.
					viewModel.handler.postDelayed(this, 1000L);
				}
			}
		};
		e0.r.c.j.e(application, "application");
		this.repository = new DetailsRepository(application);
		this.app = application;
		this.maxProgress = new b0_2<>(100);
		this.currentProgress = new b0_2<>(0);
		this.playingHymn = "-1";
		Boolean initial;
		this.isLoading = new b0_2<>(initial = Boolean.FALSE);
		this.loadingState = q.a(initial);
		this.isPlayingLive = new b0_2<>(initial);
		this.currentTimeText = new b0_2<>("0:0");
		this.totalTimeText = new b0_2<>("0:0");
		MediaPlayer media = new MediaPlayer();
		this.mediaPlayer = media;
		// Progress granularity in milliseconds; both the current and max progress are divided by
		// it.
		msPerProgressStep = 10;
		// The handler runs on the main looper, so progress ticks run on the UI thread.
		this.handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void b() {
		/* Cancel the repository's running job. */
		g1 writeJob = this.repository.writeJob;
		if (writeJob != null) {
			c0.c.z.a.r(writeJob, null, 1, null);
		}

		// Stop can throw in some player states; the exception is caught so release and cleanup are
		// still attempted.
		try {
			this.mediaPlayer.stop();
			this.mediaPlayer.reset();
			this.mediaPlayer.release();
			this.isPlaying = false;
			this.isPlayingLive.j(Boolean.FALSE);
			this.isPaused = false;
			// Removes any pending tick so it does not touch the released player.
			this.handler.removeCallbacks(this.progressUpdater);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
