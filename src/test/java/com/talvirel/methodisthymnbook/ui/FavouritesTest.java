/*
 * Robolectric tests of the favourites screen, which has a hymn tab and a Bible tab. The @Before
 * step seeds hymn 5 and John 3:16 into the shipped databases. Each test then writes matching
 * favourite rows straight into the favourites databases and only afterwards starts the app through
 * openFavourites, which sets the activity field that every other helper reads. The last test
 * instead leaves an old Bmark.db file for the app to find at start-up. It then polls on wall-clock
 * time, because those bookmarks are moved after a delay.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.android.material.tabs.TabLayout;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.favorites.DatabaseBibleFav;
import com.talvirel.methodisthymnbook.favorites.FavouriteDatabase;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The favourites screen: the hymn and Bible tabs, their delete, and the move of old bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private MainActivity activity;

    /** Hymn 5 and John 3:16 in the shipped databases. */
    @Before
    public void provideHymnAndVerse() throws Exception {
        AppRun.freshProcess();
        // Each shipped database is opened in try-with-resources, so it is closed before the app
        // opens the same file.
        try (SQLiteDatabase db = AppRun.shippedDatabase("brinetix.db")) {
            AppRun.hymn(db, "mhb_table", "5", "Love divine, all loves excelling", "MHB", "Love divine, all loves excelling\nverse");
        }
        try (SQLiteDatabase db = AppRun.shippedDatabase("ybible.db")) {
            // Book 43 is John, with 21 chapters. The favourite and bookmark rows below point at
            // this bookId.
            db.execSQL("insert into bibleList(_id, bookId, displayId, bookName, totalChapters, totalVerses) values (43, 43, '43', 'John', 21, 879)");
            // chapter_id 43, chapter 3, verse 16 matches the favourite's bookId, chapterNum and
            // verseNum. This is what lets the verse text be found and shown.
            db.execSQL("insert into bibleTexts(_id, chapter_id, chapter_num, verse_num, verse_text) values (1, 43, 3, 16, 'For God so loved the world')");
        }
    }

    private void favourites(String hymnTitle, String verseBook) {
        SupportSQLiteDatabase hymns = FavouriteDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        hymns.execSQL("insert into fav_table(hymnNumber, hymnType, hymnTitle, subLyrics) values (?, ?, ?, ?)",
                new Object[] {"5", "MHB", hymnTitle, "Love divine"});
        SupportSQLiteDatabase verses = DatabaseBibleFav.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        verses.execSQL("insert into fav_table_bible(bookId, bookName, chapterNum, verseNum, verseText) values (?, ?, ?, ?, ?)",
                new Object[] {43, verseBook, 3, 16, "For God so loved the world"});
    }

    /**
     * Starts the app, taps the favourites menu entry and waits until the navigation destination is
     * the favourites fragment. Call this before any helper that reads the activity field.
     */
    private void openFavourites() {
        activity = AppRun.start();
        activity.findViewById(R.id.favTxt).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentFav);
    }

    /**
     * The tab layout belongs to the favourites fragment and may not be inflated yet, so the helper
     * waits for it. Tab index 1 is the Bible tab.
     */
    private void bibleTab() {
        waitFor(() -> activity.findViewById(R.id.tab_layout) != null);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
    }

    /**
     * Returns "" while the list is absent instead of failing. Polling can therefore start before
     * the view exists, and a list that has gone counts as not containing the text.
     */
    private String listText(int list) {
        View found = activity.findViewById(list);
        return found == null ? "" : text(found);
    }

    /**
     * Long-presses the first row and confirms in the dialog this opens. The caller must first wait
     * for the row's text so that child 0 exists.
     */
    private void longPressAndDelete(int list) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
    }

    @Test
    public void hymnTabListsAndOpensAFavourite() {
        favourites("Love divine, all loves excelling", "John");
        openFavourites();
        // Rows load asynchronously, so the click waits until the title is listed.
        waitFor(() -> listText(R.id.favouriteRV).contains("Love divine, all loves excelling"));
        ((RecyclerView) activity.findViewById(R.id.favouriteRV)).getChildAt(0).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentHymnDisplay);
        // The hymn display is checked through the text of the whole navigation host.
        waitFor(() -> text(activity.findViewById(R.id.nav_host_fragment_content_main)).contains("Love divine, all loves excelling"));
    }

    @Test
    public void hymnTabDeletesAFavouriteOnLongPress() {
        favourites("Love divine, all loves excelling", "John");
        openFavourites();
        waitFor(() -> listText(R.id.favouriteRV).contains("Love divine, all loves excelling"));
        longPressAndDelete(R.id.favouriteRV);
        // Checks the shorter prefix so that no remaining row mentions the hymn at all.
        waitFor(() -> !listText(R.id.favouriteRV).contains("Love divine"));
    }

    @Test
    public void bibleTabListsAndOpensTheVerse() {
        favourites("Love divine, all loves excelling", "John");
        openFavourites();
        bibleTab();
        waitFor(() -> listText(R.id.bibleFavRecyclerView).contains("For God so loved the world"));
        ((RecyclerView) activity.findViewById(R.id.bibleFavRecyclerView)).getChildAt(0).performClick();
        waitFor(() -> destination(activity) == R.id.bibleDetailsFragment);
        waitFor(() -> text(activity.findViewById(R.id.nav_host_fragment_content_main)).contains("For God so loved the world"));
    }

    @Test
    public void bibleTabDeletesAFavouriteOnLongPress() {
        favourites("Love divine, all loves excelling", "John");
        openFavourites();
        bibleTab();
        waitFor(() -> listText(R.id.bibleFavRecyclerView).contains("For God so loved the world"));
        longPressAndDelete(R.id.bibleFavRecyclerView);
        // As with the hymn tab, only a prefix of the verse text is checked.
        waitFor(() -> !listText(R.id.bibleFavRecyclerView).contains("For God so loved"));
    }

    /** An old bookmark file as the earlier app version left it: its table, schema version and identity. */
    @Test
    public void oldBookmarksAreMovedIntoTheNewListsAndShown() {
        // The database directory may not exist yet in a fresh process, so mkdirs creates it before
        // the file is opened.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("Bmark.db");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            old.execSQL("CREATE TABLE `BookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `hymnNo` TEXT, `type` TEXT, `cat` TEXT, `hint` TEXT, `stanza` TEXT, `meter` TEXT, `bible` TEXT, `cnum` TEXT, `cid` TEXT, `title` TEXT, `verse` TEXT, `hymn_lyrics` TEXT)");
            // Room's master table with its identity hash, together with user_version 3 below,
            // makes the file look like an existing Room database of that version.
            old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, '054ce34ad38750d3f5a4619458d782fd')");
            old.setVersion(3);
            // The hymn bookmark stores its book as "Hymn", not "MHB". The move must map one onto
            // the other.
            old.execSQL("insert into BookMark(name, hymnNo, type, cat, hint) values (?, ?, ?, ?, ?)",
                    new Object[] {"Love divine", "5", "Hymn", "hymn", "Love divine, all loves excelling"});
            // The Bible bookmark uses cid 43, cnum 3 and verse 16, which match the John 3:16
            // seeded in @Before.
            old.execSQL("insert into BookMark(cat, cid, title, cnum, verse) values (?, ?, ?, ?, ?)",
                    new Object[] {"bible", "43", "John", "3", "16"});
        }
        // The activity starts only after the old file is written and closed, so the move sees both
        // rows.
        openFavourites();
        // The old book name "Hymn" becomes MHB, shown as a Methodist hymn.
        afterTheMove(() -> listText(R.id.favouriteRV).matches("(?s).*Love divine, all loves excelling.*Methodist hymn.*"));
        bibleTab();
        afterTheMove(() -> listText(R.id.bibleFavRecyclerView).contains("John"));
    }

    /** Each list's view model moves the old bookmarks five seconds (of real time, on the IO threads) after it starts. */
    private static void afterTheMove(BooleanSupplier shown) {
        // A 20-second wall-clock limit, polled every 100 ms of idling, leaves room for the
        // five-second delay. waitFor is not used here.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!shown.getAsBoolean() && System.nanoTime() < end) AppRun.idle(100);
        // The condition is checked once more, so a timeout ends as a failed assertion rather than
        // silently.
        assertTrue(shown.getAsBoolean());
    }
}
