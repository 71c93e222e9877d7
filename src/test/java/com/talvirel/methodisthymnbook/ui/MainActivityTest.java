/*
 * Robolectric tests of the launch path and of the hymn list. The @Before step seeds two hymns into
 * mhb_table and one into WHB_TABLE, so each check can tell the two books apart. One test builds
 * the activity directly to observe the splash destination. The others start through AppRun.start
 * and go on from the hymn list to switching books, opening a hymn and the history screen.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.idle;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import androidx.recyclerview.widget.RecyclerView;
import com.talvirel.MethodistHymnBookOffline.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start path: launcher activity, splash, then the hymn list of the prepopulated database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /** The test's own brinetix.db: the shipped schema with two MHB hymns and one WHB hymn. */
    @Before
    public void provideHymns() throws Exception {
        AppRun.freshProcess();
        // Hymn numbers 1 and 2 give the MHB list a known order. Row index 1 is therefore "Jesus,
        // the name high over all".
        try (SQLiteDatabase db = AppRun.shippedDatabase("brinetix.db")) {
            AppRun.hymn(db, "mhb_table", "1", "O for a thousand tongues to sing", "MHB", "O for a thousand tongues to sing\nverse");
            AppRun.hymn(db, "mhb_table", "2", "Jesus, the name high over all", "MHB", "Jesus, the name high over all\nverse");
            AppRun.hymn(db, "WHB_TABLE", "1", "All praise to our redeeming Lord", "WHB", "All praise to our redeeming Lord\nverse");
        }
    }

    private String listText() {
        return text(activity.findViewById(R.id.hymnRecyclerView));
    }

    @Test
    public void splashPassesToTheHymnListShowingTheDatabasesHymns() {
        // The activity is built directly, so the destination can be read immediately after setup,
        // while the splash is still showing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.splashFragment, destination(activity));
        waitFor(() -> destination(activity) == R.id.fragmentBrinetix);
        waitFor(() -> listText().contains("Jesus, the name high over all"));
        assertTrue(listText().contains("O for a thousand tongues to sing"));
        // The WHB hymn has the same number 1 as an MHB hymn. It must still be absent, which shows
        // the list reads only the MHB table.
        assertFalse(listText().contains("All praise to our redeeming Lord"));
        // Two items means the list holds exactly the two mhb_table rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.hymnRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void bookSwitchInTheBottomMenuShowsTheOtherBook() {
        activity = AppRun.start();
        waitFor(() -> listText().contains("O for a thousand tongues to sing"));
        // Tapping the WHB entry must replace the list's contents, not add to them.
        activity.findViewById(R.id.whb).performClick();
        waitFor(() -> listText().contains("All praise to our redeeming Lord"));
        assertFalse(listText().contains("O for a thousand tongues to sing"));
    }

    @Test
    public void tappingAHymnOpensItsDisplay() {
        activity = AppRun.start();
        waitFor(() -> listText().contains("Jesus, the name high over all"));
        ((RecyclerView) activity.findViewById(R.id.hymnRecyclerView)).getChildAt(1).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentHymnDisplay);
        // The shown text is passed as the assertion message, so a failure prints what the display
        // actually held.
        String shown = text(activity.findViewById(R.id.nav_host_fragment_content_main));
        assertTrue(shown, shown.contains("Jesus, the name high over all"));
    }

    @Test
    public void anOpenedHymnIsListedInHistory() {
        activity = AppRun.start();
        waitFor(() -> listText().contains("Jesus, the name high over all"));
        ((RecyclerView) activity.findViewById(R.id.hymnRecyclerView)).getChildAt(1).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentHymnDisplay);
        // The display records the hymn once it has been open for three seconds.
        idle(4000);
        // The history entry is tapped only after the idle period, so the record is already
        // written.
        activity.findViewById(R.id.historyTV).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentHistory);
        waitFor(() -> text(activity.findViewById(R.id.historyRV)).contains("Jesus, the name high over all"));
    }
}
