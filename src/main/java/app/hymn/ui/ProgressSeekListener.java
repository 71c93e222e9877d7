/*
 * Font size control for the hymn display. When the user moves the seek bar, the shared view
 * model's font size is set to the raw progress value.
 */
package app.hymn.ui;

import android.widget.SeekBar;

import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final FragmentHymnDisplay fragment;

    public ProgressSeekListener(FragmentHymnDisplay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress set from code is ignored, so it is not written back as a size. For example,
        // progress 18 gives setFontSize(18).
        if (fromUser) {
            fragment.getShareViewModel().setFontSize(progress);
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
