/*
 * Writes the seek bar's progress as the font size on the settings fragment's view model, holding
 * that fragment to reach it.
 */
package app.settings;

import android.widget.SeekBar;
import com.talvirel.methodisthymnbook.settings.DFragmentSettings;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onStartTrackingTouch(@NotNull SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean formUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Changes made from code, such as setProgress, report the flag as false and are skipped,
        // so only user drags change the font size.
        if (formUser) {
            this.settings.getViewModel().setFontSize(progress);
        }

    }

    public void onStopTrackingTouch(@NotNull SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public ProgressSeekListener(DFragmentSettings $outer) {
        super();
        this.settings = $outer;
    }

    @NotNull
    final public DFragmentSettings settings;
}
