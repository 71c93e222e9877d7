package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.idle;
import static com.talvirel.methodisthymnbook.ui.AppRun.inWindow;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvirel.MethodistHymnBookOffline.R;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings sheet (More, Settings): text size and the two notification switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsTest {

    private MainActivity activity;

    @Before
    public void freshProcess() throws Exception {
        // Each test starts from an empty settings store, so the defaults hold: 14 sp and both
        // switches on.
        AppRun.freshProcess();
    }

    /**
     * Waits until the settings store holds what the app writes by itself: the remote-config values,
     * five seconds after the store is made. Each write updates every switch of the sheet with the
     * store's values, and a switch tapped while such an update is on its way is set back by it.
     */
    static void settled(MainActivity activity) {
        // The app keeps its settings in this DataStore file; the keys are stored as plain bytes
        // inside it.
        File store = new File(activity.getFilesDir(), "datastore/app_settings.preferences_pb");
        // Up to 600 × 100 ms = 60 s of idling for both remote-config keys to land.
        for (int i = 0; i < 600 && !holds(store, "donateString", "chb_version_link"); i++) idle(100);
        assertTrue(holds(store, "donateString", "chb_version_link"));
        // One more step, so the switch update that follows the write has reached the sheet.
        idle(100);
    }

    private static boolean holds(File file, String... keys) {
        try {
            // ISO-8859-1 maps every byte to one char, so the binary file reads without decoding
            // errors and ASCII keys match as they are.
            String stored = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1) : "";
            for (String key : keys) if (!stored.contains(key)) return false;
            return true;
        } catch (IOException e) {
            // A failed read counts as not yet written, and the loop tries again.
            return false;
        }
    }

    /** Opens the sheet from the More menu, as a user would; it shows the stored text size. */
    static Dialog openSettings(MainActivity activity) {
        // The sheet shown before is remembered, so an older dialog still showing does not end the
        // wait.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.menu).performClick();
        activity.findViewById(R.id.settingsTV).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The size text shows "0 sp" until the stored size arrives; only a real size counts as
        // open.
        waitFor(() -> ((TextView) sheet.findViewById(R.id.textSizeText)).getText().toString().endsWith(" sp")
            && !((TextView) sheet.findViewById(R.id.textSizeText)).getText().toString().equals("0 sp"));
        return sheet;
    }

    @Test
    public void textSizeAndSwitchesAreKeptWhenTheSheetIsReopened() {
        activity = AppRun.start();
        Dialog sheet = openSettings(activity);
        settled(activity);
        SeekBar size = sheet.findViewById(R.id.textSizeSeekBar);
        assertTrue(inWindow(size) && inWindow(sheet.findViewById(R.id.importantPost)));
        assertEquals("14 sp", ((TextView) sheet.findViewById(R.id.textSizeText)).getText().toString());
        assertTrue(((CompoundButton) sheet.findViewById(R.id.dailyReflection)).isChecked());
        assertTrue(((CompoundButton) sheet.findViewById(R.id.importantPost)).isChecked());
        sheet.findViewById(R.id.dailyReflection).performClick();
        // One arrow press moves the bar by the key increment; an increment of 2 would give 16 sp.
        int larger = 14 + size.getKeyProgressIncrement();
        size.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The new size shown: the store has taken both changes (it takes them in turn).
        waitFor(() -> ((TextView) sheet.findViewById(R.id.textSizeText)).getText().toString().equals(larger + " sp"));
        sheet.findViewById(R.id.importantPost).performClick();
        sheet.findViewById(R.id.closeSettings).performClick();
        waitFor(() -> !sheet.isShowing());

        Dialog again = openSettings(activity);
        assertEquals(larger + " sp", ((TextView) again.findViewById(R.id.textSizeText)).getText().toString());
        assertEquals(larger, ((SeekBar) again.findViewById(R.id.textSizeSeekBar)).getProgress());
        // waitFor, as the reopened sheet gets the stored switch values by an update, not at once.
        waitFor(() -> !((CompoundButton) again.findViewById(R.id.importantPost)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.dailyReflection)).isChecked());
    }

    /** The controls keep the state given, for three seconds. */
    private static void keep(boolean checked, CompoundButton... controls) {
        // 30 × 100 ms = 3 s; an update arriving late that set a switch back fails the test here.
        for (int i = 0; i < 30; i++) {
            idle(100);
            for (CompoundButton control : controls) assertEquals(checked, control.isChecked());
        }
    }

    @Test
    public void aTitleChipTapSettlesAndLeavesTheLyricsChip() {
        activity = AppRun.start();
        Dialog sheet = openSettings(activity);
        settled(activity);
        CompoundButton title = sheet.findViewById(R.id.titleChip);
        assertTrue(inWindow(title));
        title.performClick();
        // The body chip stays checked too: the title tap does not turn it off.
        keep(true, title, sheet.findViewById(R.id.bodyChip));
    }

    /** Over a post's details, which follow the switch with the topic, a tap as soon as the sheet shows. */
    @Test
    public void dailyReflectionTappedOverAPostSettlesAndTheTopicFollows() throws Exception {
        AppRun.data(PostsTest.POSTS);
        activity = AppRun.start();
        activity.findViewById(R.id.blog).performClick();
        waitFor(() -> AppRun.destination(activity) == R.id.fragmentPosts && activity.findViewById(R.id.postsRV) != null);
        RecyclerView posts = activity.findViewById(R.id.postsRV);
        waitFor(() -> posts.getAdapter().getItemCount() == 4 && posts.findViewHolderForAdapterPosition(1) != null);
        posts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Opening a post subscribes the reflection topic while the switch is on; the tap later
        // must unsubscribe it.
        waitFor(() -> FirebaseMessaging.getInstance().getSubscribedTopics().contains("daily_reflection_mhb"));
        settled(activity);
        CompoundButton reflection = openSettings(activity).findViewById(R.id.dailyReflection);
        assertTrue(inWindow(reflection));
        // Tapped as soon as the sheet shows, when an update on its way could still set it back.
        reflection.performClick();
        keep(false, reflection);
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("daily_reflection_mhb"));
    }
}
