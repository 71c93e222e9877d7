/*
 * Robolectric tests for the holy communion pages and the extras list, over a seeded MethodistInfo
 * database. The setup writes three communion pages and two extras rows, then starts the app.
 * openCommunion waits until all three page rows are listed. openPage and shows check the details
 * card by its exact text, and the tests move through the pages with the next, previous and close
 * controls.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.talvirel.MethodistHymnBookOffline.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The holy communion pages and the extras list, both read from MethodistInfo.db. */
@RunWith(RobolectricTestRunner.class)
public class CommunionExtrasTest {

    private MainActivity activity;

    /** Three communion pages and two extras rows. */
    @Before
    public void provideInfo() throws Exception {
        AppRun.freshProcess();
        try (SQLiteDatabase db = AppRun.shippedDatabase("MethodistInfo.db")) {
            for (int page = 1; page <= 3; page++) {
                // page is stored as text ("1" to "3"), and content holds "Communion text" followed
                // by the page number.
                db.execSQL("insert into HOLLY_COMMUNION(_id, page, content) values (?, ?, ?)",
                        new Object[] {page, String.valueOf(page), "Communion text " + page});
            }
            db.execSQL("insert into EXTRAS(_id, title, content) values (1, 'The Apostles Creed', 'I believe in God')");
            db.execSQL("insert into EXTRAS(_id, title, content) values (2, 'The Lords Prayer', 'Our Father')");
        }
        activity = AppRun.start();
    }

    private void openCommunion() {
        activity.findViewById(R.id.communionTV).performClick();
        waitFor(() -> destination(activity) == R.id.communionFragment);
        // The list view must exist and hold all three rows before a row index is used.
        waitFor(() -> activity.findViewById(R.id.communionRV) != null
                && ((RecyclerView) activity.findViewById(R.id.communionRV)).getChildCount() == 3);
    }

    /** Opens the list's row for the page and waits for its text in the details card. */
    private void openPage(int row) {
        ((RecyclerView) activity.findViewById(R.id.communionRV)).getChildAt(row).performClick();
        // Row indexes start at 0 and pages at 1, so row 1 opens page 2.
        shows(row + 1);
    }

    private void shows(int page) {
        // Exact equality means the card shows only the page label and its text, for example "Page
        // 2\nCommunion text 2\n".
        waitFor(() -> text(activity.findViewById(R.id.detailsCard)).equals("Page " + page + "\nCommunion text " + page + "\n"));
    }

    @Test
    public void pagesListOpensAPageAndStepsThroughThem() {
        openCommunion();
        assertEquals("Page 1\nPage 2\nPage 3\n", text(activity.findViewById(R.id.communionRV)));
        openPage(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailsCard).getVisibility());
        // Moving from page 2, next shows page 3 and previous then shows page 2 again.
        activity.findViewById(R.id.nextIv).performClick();
        shows(3);
        activity.findViewById(R.id.prevIv).performClick();
        shows(2);
        activity.findViewById(R.id.close).performClick();
        // Closing hides the card with GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.detailsCard).getVisibility());
    }

    @Test
    public void nextAndPreviousStayPutAtTheEnds() {
        openCommunion();
        openPage(2);
        activity.findViewById(R.id.nextIv).performClick();
        // The looper gets a full second so that any change next would make has time to show before
        // page 3 is checked.
        AppRun.idle(1000);
        shows(3);
        activity.findViewById(R.id.close).performClick();
        // Row 0 opens page 1, where previous must leave the card on page 1.
        openPage(0);
        activity.findViewById(R.id.prevIv).performClick();
        AppRun.idle(1000);
        shows(1);
    }

    @Test
    public void extrasListShowsTheExtrasRows() {
        activity.findViewById(R.id.extraTxt).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentExtraz);
        // Both extras rows are shown in _id order, each as its title followed by its content.
        waitFor(() -> activity.findViewById(R.id.extrasRV) != null
                && text(activity.findViewById(R.id.extrasRV)).equals("The Apostles Creed\nI believe in God\nThe Lords Prayer\nOur Father\n"));
    }
}
