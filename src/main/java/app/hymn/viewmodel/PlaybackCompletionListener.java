/*
 * When the player reaches the end, stops playback and resets its state, then prepares the current
 * hymn's tune again so it can be played once more.
 */
package app.hymn.viewmodel;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	public final PlayerViewModel viewModel;

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		viewModel.stopAndReset();
		viewModel.prepareTune();
	}

	public PlaybackCompletionListener(PlayerViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
