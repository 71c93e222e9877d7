/*
 * Robolectric tests for the Bible screens, run against a small Bible database that each test seeds
 * itself. The setup writes Genesis (two chapters) and Exodus into the Bible database before
 * AppRun.start, so the app reads these rows when it first opens the file. It then opens the Bible
 * screen and waits until both books are listed. openGenesisTwo is the shared path from the book
 * list to chapter 2, and every test starts from there. The favourite checks read the Bible
 * favourites Room table directly instead of the screen.
 */
package com.talvirel.methodisthymnbook.bible;

import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.favorites.DatabaseBibleFav;
import com.talvirel.methodisthymnbook.ui.AppRun;
import com.talvirel.methodisthymnbook.ui.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The Bible: book list, chapter picker and the reading screen, reached from the bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class BibleTest {

    private MainActivity activity;
    /**
     * Incremented before each insert, so the seven verse rows get _id 1 to 7 in the order they are
     * written.
     */
    private int verseId;

    /** The test's own ybible.db: Genesis (two chapters) and Exodus; verse 0 is a chapter's header row. */
    @Before
    public void provideBible() throws Exception {
        // The singletons are dropped first so that no database left open by an earlier test still
        // points at the file about to be replaced.
        AppRun.freshProcess();
        // The hymn database gets its schema but no rows, and is closed at once, so the hymn list
        // that AppRun.start waits for has a file to open.
        AppRun.shippedDatabase("brinetix.db").close();
        // try-with-resources closes the seeded database before the app opens the same file.
        try (SQLiteDatabase db = AppRun.shippedDatabase("ybible.db")) {
            // Genesis is given two chapters, which is the spinner count that openGenesisTwo waits
            // for.
            book(db, 1, "Genesis", 2);
            book(db, 2, "Exodus", 1);
            // Verse number 0 is the chapter's header row, so chapter 2's real verses sit at rows 1
            // and 2 of the reading list.
            verse(db, 1, 1, 0, "Genesis 1");
            verse(db, 1, 1, 1, "In the beginning God created the heaven and the earth.");
            verse(db, 1, 2, 0, "Genesis 2");
            verse(db, 1, 2, 1, "Thus the heavens and the earth were finished.");
            verse(db, 1, 2, 2, "And on the seventh day God ended his work.");
            verse(db, 2, 1, 0, "Exodus 1");
            verse(db, 2, 1, 1, "Now these are the names of the children of Israel.");
        }
        activity = AppRun.start();
        activity.findViewById(R.id.bibleTxt).performClick();
        waitFor(() -> activity.findViewById(R.id.bibleListRecyclerView) != null);
        // Waiting until Exodus is listed shows that both book rows have loaded, so the filter can
        // later be seen to remove one of them.
        waitFor(() -> text(books()).contains("Exodus"));
    }

    /**
     * _id and bookId both take the book number, and totalVerses and subVerses are filled with
     * fixed values. insertOrThrow fails the setup if the shipped schema rejects the row.
     */
    private static void book(SQLiteDatabase db, int id, String name, int chapters) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("bookId", id);
        row.put("displayId", "" + id);
        row.put("bookName", name);
        row.put("totalChapters", chapters);
        row.put("totalVerses", 2);
        row.put("subVerses", "");
        db.insertOrThrow("bibleList", null, row);
    }

    /**
     * chapter_id takes the book number (1 or 2) and chapter_num takes the chapter, so verse(db, 1,
     * 2, 1, …) is Genesis 2:1.
     */
    private void verse(SQLiteDatabase db, int book, int chapter, int number, String text) {
        ContentValues row = new ContentValues();
        row.put("_id", ++verseId);
        row.put("chapter_id", book);
        row.put("chapter_num", chapter);
        row.put("verse_num", number);
        row.put("verse_text", text);
        db.insertOrThrow("bibleTexts", null, row);
    }

    /**
     * Looked up on every call, because the list exists only while the Bible screen is shown.
     */
    private RecyclerView books() {
        return activity.findViewById(R.id.bibleListRecyclerView);
    }

    private RecyclerView verses() {
        return activity.findViewById(R.id.bibleDetailsRV);
    }

    /** Filters the book list to Genesis, taps it and opens chapter 2 from the picker. */
    private void openGenesisTwo() {
        ((EditText) activity.findViewById(R.id.searchBox)).setText("gen");
        // Once Exodus is gone the list holds only Genesis, so child 0 is the book that gets
        // tapped.
        waitFor(() -> !text(books()).contains("Exodus"));
        books().getChildAt(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The count is 2 because Genesis has two chapters, and it confirms the picker has loaded
        // them.
        waitFor(() -> ((Spinner) picker.findViewById(R.id.chapterSinner)).getCount() == 2);
        ((Spinner) picker.findViewById(R.id.chapterSinner)).setSelection(1);
        // Runs the main looper for 200 ms so the selection is handled before submit reads it.
        AppRun.idle(200);
        picker.findViewById(R.id.submitBtn).performClick();
        // verses() is null until the reading screen exists, so it is checked before its text is
        // read.
        waitFor(() -> verses() != null && text(verses()).contains("And on the seventh day God ended his work."));
    }

    /**
     * Rows are joined with no separator, so only a single row or no row compares cleanly. For
     * example, bookId 1, Genesis, chapter 2 and verse 1 give "1 Genesis 2:1 Thus the heavens…".
     */
    private String favourites() {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = DatabaseBibleFav.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT bookId, bookName, chapterNum, verseNum, verseText FROM fav_table_bible")) {
            while (c.moveToNext()) {
                rows.append(c.getInt(0)).append(' ').append(c.getString(1)).append(' ').append(c.getInt(2))
                        .append(':').append(c.getInt(3)).append(' ').append(c.getString(4));
            }
        }
        return rows.toString();
    }

    /** Long-presses the verse row and taps an option of the sheet that opens. */
    private void verseOption(int row, int option) {
        // The long press opens a sheet, which is the newest dialog by the time the option is
        // looked up.
        verses().getChildAt(row).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Test
    public void bookFilterAndPickerOpenTheChosenChapter() {
        openGenesisTwo();
        String shown = text(verses());
        assertTrue(shown, shown.contains("Thus the heavens and the earth were finished."));
        // Checks that no verse of chapter 1 leaks into the chapter 2 view.
        assertFalse(shown, shown.contains("In the beginning"));
        assertTrue(text(activity.findViewById(R.id.bookTitle)).contains("Genesis"));
    }

    @Test
    public void verseSearchNarrowsTheChapterAndTheClearIconShowsItAll() {
        openGenesisTwo();
        EditText search = activity.findViewById(R.id.searchInput);
        search.requestFocus();
        search.setText("seventh");
        // The list has narrowed once the verse without "seventh" is gone.
        waitFor(() -> !text(verses()).contains("Thus the heavens"));
        assertTrue(text(verses()).contains("And on the seventh day"));

        View clear = activity.findViewById(R.id.text_input_end_icon);
        // The clear icon must be on screen while the field holds text.
        assertTrue(clear.isShown());
        clear.performClick();
        // Clearing empties the field at once, but the full chapter comes back only after the
        // looper runs.
        assertEquals("", search.getText().toString());
        waitFor(() -> text(verses()).contains("Thus the heavens and the earth were finished."));
    }

    @Test
    public void favouriteTogglesTheVerseRowAndShareSendsTheVerse() {
        openGenesisTwo();
        // Row 1 is verse 1, because row 0 holds the chapter's verse-0 row; that is why the stored
        // favourite reads 2:1.
        verseOption(1, R.id.textView6);
        waitFor(() -> favourites().equals("1 Genesis 2:1 Thus the heavens and the earth were finished."));
        // Choosing the same option a second time removes the favourite, so the table ends up
        // empty.
        verseOption(1, R.id.textView6);
        waitFor(() -> favourites().isEmpty());

        verseOption(1, R.id.shareVerse);
        // Sharing starts a chooser, and the send intent is wrapped inside it as EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Thus the heavens and the earth were finished."));
    }
}
