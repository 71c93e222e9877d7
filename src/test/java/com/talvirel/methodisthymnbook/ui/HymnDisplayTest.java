/*
 * Robolectric tests that drive MainActivity from the hymn list into the hymn display and check its
 * text, option sheet (size bar, save, favourite, share), number picker, view stats, tune player
 * and page layouts. Before each test, provideHymns seeds six MHB rows and one WHB row into the
 * shipped database. openHymn and tapHymn then start the app, wait for a list of six rows, scroll
 * to a row, tap it, and wait until the display shows the expected title. Nearly every check polls
 * through waitFor rather than asserting at once, and reads views by id through shown, so a view
 * that is not yet there reads as an empty string.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.idle;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.favorites.FavouriteDatabase;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The hymn display: lyrics, text size, save, share, number picker, view stat, tune player; the page layouts. */
@RunWith(RobolectricTestRunner.class)
public class HymnDisplayTest {

    /**
     * Hymn 2's lyrics, line break included; the display, save and share tests each expect this
     * exact text in their output.
     */
    private static final String LYRICS_2 = "Jesus, the name high over all,\nin hell, or earth, or sky";

    /**
     * Set by openHymn, or directly by tests that call AppRun.start; every view lookup goes through
     * it, so it must be set before tapHymn or shown runs.
     */
    private MainActivity activity;

    /** MHB hymns 1, 2, 3, 10, 11 and 100, and a WHB hymn. */
    @Before
    public void provideHymns() throws Exception {
        AppRun.freshProcess();
        // Try-with-resources closes the database once the rows are written, before any test starts
        // the app.
        try (SQLiteDatabase db = AppRun.shippedDatabase("brinetix.db")) {
            AppRun.hymn(db, "mhb_table", "1", "O for a thousand tongues to sing", "MHB", "O for a thousand tongues to sing");
            AppRun.hymn(db, "mhb_table", "2", "Jesus, the name high over all", "MHB", LYRICS_2);
            AppRun.hymn(db, "mhb_table", "3", "Thou hidden source of calm repose", "MHB", "Thou hidden source of calm repose");
            AppRun.hymn(db, "mhb_table", "10", "Give me the faith which can remove", "MHB", "Give me the faith which can remove");
            AppRun.hymn(db, "mhb_table", "11", "Come, sinners, to the gospel feast", "MHB", "Come, sinners, to the gospel feast");
            // The stored "20." is what aVerseNumberShowsAsWritten expects to see on screen as
            // "20:".
            AppRun.hymn(db, "mhb_table", "100", "Love divine, all loves excelling", "MHB", "Love divine, all loves excelling\n20. Joy of heaven to earth come down");
            // This row is in a different table, so the MHB list that tapHymn waits on still counts
            // six items.
            AppRun.hymn(db, "WHB_TABLE", "1", "All praise to our redeeming Lord", "WHB", "All praise to our redeeming Lord");
        }
    }

    /** Starts the app, scrolls the list to the row (text order: 1, 10, 100, 11, 2, 3) and taps it. */
    private void openHymn(int row, String title) {
        activity = AppRun.start();
        tapHymn(row, title);
    }

    /**
     * Row is an adapter position in text order; for example, position 4 in 1, 10, 100, 11, 2, 3 is
     * hymn 2, and position 5 is hymn 3.
     */
    private void tapHymn(int row, String title) {
        RecyclerView list = activity.findViewById(R.id.hymnRecyclerView);
        // Waiting for exactly six items keeps the tap from landing on a list that has not loaded
        // every seeded MHB hymn.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.scrollToPosition(row);
        // scrollToPosition only asks for a layout, so the holder can be null until the next pass
        // runs.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor(() -> destination(activity) == R.id.fragmentHymnDisplay);
        // The destination can change before the hymn is bound; waiting for the title ties the test
        // to the row that was tapped.
        waitFor(() -> shown(R.id.hymnTitleTv).equals(title));
    }

    /**
     * Returning "" for a missing view lets waitFor conditions call equals or contains without a
     * null check.
     */
    private String shown(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void displayShowsTheHymnsNumberTitleAndLyrics() {
        openHymn(4, "Jesus, the name high over all");
        waitFor(() -> shown(R.id.hymnDetails).contains("in hell, or earth, or sky"));
        assertEquals("2", shown(R.id.hymnNo));
        // The book code stored with the row must not appear in the lyrics view.
        assertFalse(shown(R.id.hymnDetails).contains("MHB"));
    }

    @Test
    public void aVerseNumberShowsAsWritten() {
        // Position 2 in text order is hymn 100.
        openHymn(2, "Love divine, all loves excelling");
        waitFor(() -> shown(R.id.hymnDetails).contains("20: Joy of heaven to earth come down"));
    }

    @Test
    public void optionSheetSizeBarSetsTheLyricsTextSize() {
        openHymn(4, "Jesus, the name high over all");
        TextView lyrics = activity.findViewById(R.id.hymnDetails);
        // getTextSize returns pixels, so the expected value goes through sp; at density and font
        // scale 1, 14 sp is 14 px.
        waitFor(() -> lyrics.getTextSize() == sp(14));
        activity.findViewById(R.id.settings).performClick();
        SeekBar sizeBar = activity.findViewById(R.id.textSizeSeekBar);
        // One step to the right, as the keyboard or D-pad moves a seek bar.
        sizeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The test does not fix the step size; it only needs progress above the default 14, then
        // expects both the lyrics and the label to follow that value.
        int size = sizeBar.getProgress();
        assertTrue(size > 14);
        waitFor(() -> lyrics.getTextSize() == sp(size));
        assertEquals(size + " sp", shown(R.id.textSizeText));
        assertEquals("Jesus, the name high over all", shown(R.id.hymnTitleTv));
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void saveOpensTheFilePickerAndWritesTheHymnToThePickedFile() throws Exception {
        openHymn(4, "Jesus, the name high over all");
        activity.findViewById(R.id.settings).performClick();
        activity.findViewById(R.id.downloadIV).performClick();
        // Saving goes through the system document picker; the suggested name swaps spaces for
        // hyphens and adds the number, so the title and 2 give
        // "Jesus,-the-name-high-over-all-2.txt".
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("Jesus,-the-name-high-over-all-2.txt", picker.getStringExtra(Intent.EXTRA_TITLE));

        File picked = File.createTempFile("picked", ".txt");
        picked.deleteOnExit();
        // The picker result hands back a file Uri for a temp file, so the written bytes can be
        // read from disk.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The write can finish after the result is delivered, so the test polls the file length.
        waitFor(() -> picked.length() > 0);
        String saved = new String(Files.readAllBytes(picked.toPath()), StandardCharsets.UTF_8);
        // The saved text opens with the title, "NO" and the number on one line, followed by the
        // lyrics.
        assertTrue(saved, saved.contains("Jesus, the name high over all NO 2\n"));
        assertTrue(saved, saved.contains(LYRICS_2));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.successText);
        assertTrue(message != null && message.getText().toString().startsWith("Hymn file successfully saved"));
    }

    @Test
    public void favouriteToggleShowsWhetherTheHymnIsAFavourite() {
        openHymn(4, "Jesus, the name high over all");
        activity.findViewById(R.id.settings).performClick();
        ImageView favourite = activity.findViewById(R.id.downloadIV2);
        // downloadIV2 is the favourite toggle; its off icon means the hymn is not yet saved.
        waitFor(() -> icon(favourite) == R.drawable.ic_bookmark_off);
        assertTrue(favourite.isEnabled());
        favourite.performClick();
        waitFor(() -> icon(favourite) == R.drawable.ic_bookmark);
        assertTrue(favourite.isEnabled());
        favourite.performClick();
        waitFor(() -> icon(favourite) == R.drawable.ic_bookmark_off);
    }

    /** A second tap before the first tap's message has been shown is still reported. */
    @Test
    public void aQuickSecondFavouriteTapIsStillReported() throws Exception {
        openHymn(4, "Jesus, the name high over all");
        activity.findViewById(R.id.settings).performClick();
        Thread.sleep(2100); // the message collector starts after a 2 s delay on the real clock
        idle(100);
        ImageView favourite = activity.findViewById(R.id.downloadIV2);
        favourite.performClick();
        // Polls the favourites table directly, up to 100 times at 50 ms (about 5 s), until the
        // first tap's row is there, so the second tap removes rather than adds.
        SupportSQLiteDatabase favourites = FavouriteDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase();
        for (int i = 0; i < 100; i++) {
            try (Cursor row = favourites.query("select * from fav_table")) {
                if (row.moveToFirst()) break;
            }
            Thread.sleep(50);
        }
        Thread.sleep(300); // the first message is sent, and waits for the main thread to show it
        favourite.performClick();
        waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView message = shown == null ? null : shown.findViewById(R.id.informationText);
            // Passes only if the removal message reaches the latest dialog, though the first tap's
            // message may still be waiting to be shown.
            return message != null && message.getText().toString().equals("Hymn successfully removed from favourite list");
        });
    }

    /**
     * A missing drawable gives 0, so a comparison just fails and waitFor keeps polling instead of
     * throwing.
     */
    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void shareTextsCarryTitleNumberAndLyrics() {
        openHymn(4, "Jesus, the name high over all");
        waitFor(() -> shown(R.id.hymnDetails).contains("in hell, or earth, or sky"));
        activity.findViewById(R.id.settings).performClick();
        activity.findViewById(R.id.shareIV).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser; the text is read from the intent it wraps, where the title is
        // hyphenated and followed by "-2" and a newline.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Jesus,-the-name-high-over-all-2\n"));
        assertTrue(shared, shared.contains(LYRICS_2));

        activity.findViewById(R.id.whatsapp).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        // The dedicated share button targets a fixed package, and its text differs: spaced title,
        // number, a space, a blank line, then the lyrics.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).startsWith("Jesus, the name high over all 2 \n\n " + LYRICS_2));
    }

    @Test
    public void numberPickerOpensFromTheDisplayAndShowsThePickedHymn() {
        openHymn(4, "Jesus, the name high over all");
        // timerIcon opens the number picker as a bottom sheet destination.
        activity.findViewById(R.id.timerIcon).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentBottomHymnList);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView numbers = sheet.findViewById(R.id.hymnNumberList);
        waitFor(() -> text(numbers).contains("100"));
        for (int i = 0; i < numbers.getChildCount(); i++) {
            // The exact match on "100\n" keeps the rows for 10 and 11 from being clicked; only
            // laid-out children are searched.
            if (text(numbers.getChildAt(i)).equals("100\n")) numbers.getChildAt(i).performClick();
        }
        waitFor(() -> destination(activity) == R.id.fragmentHymnDisplay);
        waitFor(() -> shown(R.id.hymnTitleTv).equals("Love divine, all loves excelling"));
        assertEquals("100", shown(R.id.hymnNo));
    }

    @Test
    public void aHymnKeptOpenPostsItsViewStatToTheServer() {
        // The count is read first and checked as a difference, so views posted earlier in the run
        // do not affect the result.
        int before = AppRun.SERVER.counts().getOrDefault("hymn/MHB/2", 0);
        openHymn(4, "Jesus, the name high over all");
        // The display records the view after 3 s; the stats job posts 2 s later.
        idle(5000);
        // Polls because the post can reach the server after the clock has been advanced.
        waitFor(() -> AppRun.SERVER.counts().getOrDefault("hymn/MHB/2", 0) == before + 1);
    }

    /** A hymn left for the next one within 3 s records no view; the next one does. */
    @Test
    public void aHymnLeftWithinThreeSecondsPostsNoViewStat() {
        int before2 = AppRun.SERVER.counts().getOrDefault("hymn/MHB/2", 0);
        int before3 = AppRun.SERVER.counts().getOrDefault("hymn/MHB/3", 0);
        openHymn(4, "Jesus, the name high over all");
        // Next is pressed right after opening, before hymn 2's 3 s view timer can fire.
        activity.findViewById(R.id.nextIcon).performClick();
        waitFor(() -> shown(R.id.hymnTitleTv).equals("Thou hidden source of calm repose"));
        idle(5000);
        waitFor(() -> AppRun.SERVER.counts().getOrDefault("hymn/MHB/3", 0) == before3 + 1);
        // After both timers have had time to run, hymn 2's count is still where it started.
        assertEquals(before2, (int) AppRun.SERVER.counts().getOrDefault("hymn/MHB/2", 0));
    }

    /** Next while the tune plays stops it; back on its hymn it plays again. */
    @Test
    public void aHymnWithATunePlaysPausesAndStopsOnNext() throws Exception {
        activity = AppRun.start();
        // The tune asset for hymn 2 is added before tapHymn opens that hymn.
        provideTune(2);
        tapHymn(4, "Jesus, the name high over all");
        ImageView play = activity.findViewById(R.id.playPause);
        // Player controls show only for a hymn with a tune;
        // aHymnWithoutATuneHidesThePlayerControls checks the opposite case.
        waitFor(play::isShown);
        play.performClick();
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause);
        play.performClick();
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.play);
        play.performClick();
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause);
        activity.findViewById(R.id.nextIcon).performClick();
        waitFor(() -> shown(R.id.hymnTitleTv).equals("Thou hidden source of calm repose"));
        // Hymn 3 has no tune, so its controls are gone.
        waitFor(() -> activity.findViewById(R.id.playerControls).getVisibility() == View.GONE);
        activity.findViewById(R.id.prevIcon).performClick();
        waitFor(() -> shown(R.id.hymnTitleTv).equals("Jesus, the name high over all"));
        // Back on hymn 2 the icon reads play, not pause, so playback did not resume on its own.
        waitFor(() -> play.isShown() && shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.play);
        play.performClick();
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause);
    }

    @Test
    public void aHymnWithoutATuneHidesThePlayerControls() {
        // Position 5 is hymn 3, which gets no tune.
        openHymn(5, "Thou hidden source of calm repose");
        waitFor(() -> activity.findViewById(R.id.playerControls).getVisibility() == View.GONE);
        assertFalse(activity.findViewById(R.id.playPause).isShown());
    }

    @Test
    public void choosingAPageLayoutChangesTheListsRows() {
        activity = AppRun.start();
        RecyclerView list = activity.findViewById(R.id.hymnRecyclerView);
        waitFor(() -> text(list).contains("O for a thousand tongues to sing"));
        choosePageLayout(R.id.layoutThree);
        // The three-column layout labels cells with the book and number, such as "mhb - 2",
        // instead of titles.
        waitFor(() -> text(list).contains("mhb - 2"));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        choosePageLayout(R.id.layoutOne);
        waitFor(() -> text(list).contains("O for a thousand tongues to sing"));
    }

    private void choosePageLayout(int picture) {
        activity.findViewById(R.id.layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(picture).performClick();
        // A single tap on a layout picture closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * The test's own tune: a zip holding assets/brinetix/<n>.mid (stored, as aapt stores .mid) added to
     * the app's assets; Robolectric's media player plays any source as a one-minute tune.
     */
    private static void provideTune(int number) throws Exception {
        byte[] midi = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 4, 0, (byte) 0xFF, 0x2F, 0};
        File apk = File.createTempFile("tune", ".zip");
        apk.deleteOnExit();
        // The bytes are written as one entry at the path the app reads tunes from, under the
        // assets folder of this zip.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            ZipEntry entry = new ZipEntry("assets/brinetix/" + number + ".mid");
            CRC32 crc = new CRC32();
            crc.update(midi);
            // A STORED entry needs its size and CRC set before putNextEntry, or ZipOutputStream
            // throws a ZipException.
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(midi.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(midi);
        }
        // Called through reflection; it adds the zip as another asset source of the application's
        // AssetManager, so "brinetix/2.mid" can be opened like a shipped asset.
        Method addAssetPath = android.content.res.AssetManager.class.getMethod("addAssetPath", String.class);
        addAssetPath.invoke(RuntimeEnvironment.getApplication().getAssets(), apk.getPath());
        // Every data source reports a 60000 ms duration and no preparation delay, so play and
        // pause can switch at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }
}
