/*
 * Lets the user scrub playback. When the user drags the seek bar, the media player of the
 * fragment's hymn details view model moves to the progress value times ten. Starting and stopping
 * a touch need no action.
 */
package app.hymn.ui;

import android.widget.SeekBar;

import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final FragmentHymnDisplay fragment;

    public PlayerSeekListener(FragmentHymnDisplay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only changes made by the user seek, so the bar's progress set from code does not feed
        // back into the player. For example, progress 250 gives seekTo(2500).
        if (fromUser) {
            FragmentHymnDisplay.getHymnDetailsViewModel(fragment).mediaPlayer.seekTo(progress * 10);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
