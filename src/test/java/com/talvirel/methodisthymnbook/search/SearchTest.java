/*
 * Robolectric tests for the search screen over a seeded hymn database. The setup writes two MHB
 * hymns, one WHB hymn and 38 numbered "Morning" hymns, then opens search from the bottom menu.
 * Each test types into the search field and waits for the header to show the expected result count
 * before checking rows. The tests cover the search history, the hymn-book picker, the lyrics
 * filter chip and the scroll-up button.
 */
package com.talvirel.methodisthymnbook.search;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.ui.AppRun;
import com.talvirel.methodisthymnbook.ui.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The search screen, reached from the bottom menu: a search result row shows its number and lyrics. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity activity;

    @Before
    public void provideHymns() throws Exception {
        AppRun.freshProcess();
        // MHB hymns go into mhb_table and the single WHB hymn into WHB_TABLE, so which book is
        // picked decides what a query can find.
        try (SQLiteDatabase db = AppRun.shippedDatabase("brinetix.db")) {
            AppRun.hymn(db, "mhb_table", "1", "O for a thousand tongues to sing", "MHB", "My gracious Master and my God");
            AppRun.hymn(db, "mhb_table", "2", "Jesus, the name high over all", "MHB", "In hell or earth or sky");
            AppRun.hymn(db, "WHB_TABLE", "1", "All praise to our redeeming Lord", "WHB", "Who joins us by his grace");
            // Numbers 3 to 40 give 38 rows whose titles all contain "Morning", the count that
            // scrollUpBringsTheFirstRowBack waits for.
            for (int n = 3; n <= 40; n++) AppRun.hymn(db, "mhb_table", "" + n, "Morning hymn " + n, "MHB", "Morning verse " + n);
        }
        activity = AppRun.start();
        activity.findViewById(R.id.searchTV).performClick();
        waitFor(() -> activity.findViewById(R.id.searchResultRV) != null);
    }

    /**
     * Only the field's text is set, with no submit step; the tests' waits show that the screen
     * searches as the text changes.
     */
    private void search(String query) {
        ((EditText) activity.findViewById(R.id.searchInput)).setText(query);
    }

    private void waitForCount(int count) {
        // text() ends each TextView with a newline, so an exact match means headText reads just
        // "Search Result: N". For a count of 1 that is "Search Result: 1\n".
        waitFor(() -> text(activity.findViewById(R.id.headText)).equals("Search Result: " + count + "\n"));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.searchResultRV);
    }

    @Test
    public void titleSearchOpensTheHymnAndKeepsTheQueryInHistory() {
        // "thousand" appears only in hymn 1's title, so exactly one MHB row matches.
        search("thousand");
        waitForCount(1);
        waitFor(() -> text(list()).contains("My gracious Master and my God"));
        list().getChildAt(0).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentHymnDisplay);
        waitFor(() -> text(activity.findViewById(R.id.nav_host_fragment_content_main)).contains("O for a thousand tongues to sing"));

        // Going back leaves the hymn page, and the search list view has to reappear.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.searchResultRV) != null);
        // With an empty query the list shows the history, where the earlier query appears as
        // "Thousand". Tapping that row runs the search again and gives one result.
        search("");
        waitFor(() -> text(list()).contains("Thousand"));
        list().getChildAt(0).performClick();
        waitForCount(1);
        waitFor(() -> text(list()).contains("My gracious Master and my God"));
    }

    @Test
    public void pickerBookChangesWhatTheSearchFinds() {
        // "redeeming" occurs only in the WHB hymn, so the default MHB book finds nothing.
        search("redeeming");
        waitForCount(0);
        activity.findViewById(R.id.dropDown).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(text(picker.getWindow().getDecorView()).contains("Wesley Hymn Book"));
        // Picking WHB reruns the same query, which now finds the one WHB hymn.
        picker.findViewById(R.id.w).performClick();
        waitForCount(1);
        waitFor(() -> text(list()).contains("Who joins us by his grace"));

        activity.findViewById(R.id.dropDown).performClick();
        // Picking MHB again brings the count back to 0 for the same query.
        ShadowDialog.getLatestDialog().findViewById(R.id.m).performClick();
        waitForCount(0);
    }

    @Test
    public void lyricsChipTurnsLyricsSearchOffAndOn() {
        // "gracious" is in hymn 1's lyrics only, so a count of 1 shows that lyrics are searched.
        search("gracious");
        waitForCount(1);
        activity.findViewById(R.id.filterIcon).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // With the lyrics chip switched off, "gracious" matches nothing, but the title match on
        // "thousand" still gives 1.
        filter.findViewById(R.id.bodyChip).performClick();
        waitForCount(0);
        search("thousand");
        waitForCount(1);

        // The filter icon stays (its press animation ends) for the next visit to the dialog.
        filter.dismiss();
        AppRun.idle(1000);
        assertTrue(activity.findViewById(R.id.filterIcon).isShown());
        activity.findViewById(R.id.filterIcon).performClick();
        // Pressing the chip again switches lyrics search back on, so "gracious" is found again.
        ShadowDialog.getLatestDialog().findViewById(R.id.bodyChip).performClick();
        search("gracious");
        waitForCount(1);
    }

    @Test
    public void scrollUpBringsTheFirstRowBack() {
        search("Morning");
        waitForCount(38);
        String firstRow = text(list().getChildAt(0));
        // Position 37 is the last of the 38 rows.
        list().smoothScrollToPosition(37);
        View scrollUp = activity.findViewById(R.id.scrollUpImg);
        // The scroll-up image becomes visible only after the list has moved away from the top.
        waitFor(() -> scrollUp.getVisibility() == View.VISIBLE);
        scrollUp.performClick();
        waitFor(() -> ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition() == 0);
        // After scrolling back, the first child shows the same row it showed before.
        assertEquals(firstRow, text(list().getChildAt(0)));
    }
}
