/*
 * Robolectric tests of the header Menu and the More card, the exit dialog, the store intents and
 * the hymn list's sort dialog. The @Before step seeds three MHB hymns whose stanza counts differ
 * from their number order, then starts the app, so every test begins on the hymn list. Started
 * intents are read back with Robolectric's shadow of the activity. Dialogs are reached through
 * ShadowDialog.getLatestDialog.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.inWindow;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import com.talvirel.MethodistHymnBookOffline.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main menu, the More card, the exit dialog and the hymn list's sort dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private MainActivity activity;

    /** Three MHB hymns with 2, 5 and 3 stanzas. */
    @Before
    public void provideHymns() throws Exception {
        AppRun.freshProcess();
        try (SQLiteDatabase db = AppRun.shippedDatabase("brinetix.db")) {
            AppRun.hymn(db, "mhb_table", "1", "Alpha hymn", "MHB", "Alpha hymn\nverse");
            AppRun.hymn(db, "mhb_table", "2", "Beta hymn", "MHB", "Beta hymn\nverse");
            AppRun.hymn(db, "mhb_table", "3", "Gamma hymn", "MHB", "Gamma hymn\nverse");
            // Setting the counts to 2, 5 and 3 makes the stanza order Beta, Gamma, Alpha. This
            // differs from the number order Alpha, Beta, Gamma.
            db.execSQL("update mhb_table set hymnStanzas = ? where hymnNumber = ?", new Object[] {2, "1"});
            db.execSQL("update mhb_table set hymnStanzas = ? where hymnNumber = ?", new Object[] {5, "2"});
            db.execSQL("update mhb_table set hymnStanzas = ? where hymnNumber = ?", new Object[] {3, "3"});
        }
        // Every test begins on the hymn list, with the activity already started.
        activity = AppRun.start();
    }

    private String listText() {
        return text(activity.findViewById(R.id.hymnRecyclerView));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens the menu (header Menu or More), clicks its item and waits for the screen; a dialog screen is closed with back. */
    private void reaches(int menu, int item, int screen, boolean dialog) {
        click(menu);
        click(item);
        // The clicks run from whatever screen the previous call left, so the menu views must be
        // reachable there.
        waitFor(() -> destination(activity) == screen);
        if (dialog) {
            // Destinations shown as dialogs need the dialog itself to be showing before back can
            // close it.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().onBackPressed();
            // Waiting for the destination to change ensures the next call does not start while the
            // dialog screen is still current.
            waitFor(() -> destination(activity) != screen);
        }
    }

    @Test
    public void everyMenuItemReachesItsScreen() {
        reaches(R.id.nav, R.id.searchTV, R.id.searchFragment, false);
        reaches(R.id.nav, R.id.extraTxt, R.id.fragmentExtraz, false);
        reaches(R.id.nav, R.id.favTxt, R.id.fragmentFav, false);
        reaches(R.id.nav, R.id.communionTV, R.id.communionFragment, false);
        reaches(R.id.nav, R.id.historyTV, R.id.fragmentHistory, false);
        reaches(R.id.nav, R.id.bibleTxt, R.id.bibleListFragment, false);
        reaches(R.id.nav, R.id.allBrinetixTxt, R.id.fragmentBrinetix, false);
        reaches(R.id.nav, R.id.donateTxt, R.id.DFragmentDonate, true);
        reaches(R.id.menu, R.id.settingsTV, R.id.DFragmentSettings, true);
        reaches(R.id.menu, R.id.contactTv, R.id.DFragmentAbout, true);
        reaches(R.id.menu, R.id.messageTV, R.id.sendMessageFragment, false);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void moreShowsItsLabels() {
        click(R.id.menu);
        for (int label : new int[] {R.id.settingsTV, R.id.shareTV, R.id.reviewTV, R.id.messageTV, R.id.contactTv, R.id.textView16}) {
            // Each label is polled until it lies inside the window.
            waitFor(() -> inWindow(activity.findViewById(label)));
        }
    }

    @Test
    public void backOnTheHymnListAsksAndExitFinishes() {
        // Back on the hymn list opens the exit dialog instead of leaving at once.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void minimizeOnlyClosesTheExitDialog() {
        click(R.id.menu);
        // textView16 in the More card opens the same exit dialog that back opens.
        click(R.id.textView16);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.minimizeBtn).performClick();
        assertTrue(!dialog.isShowing() && !activity.isFinishing());
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        click(R.id.menu);
        click(R.id.shareTV);
        // The app starts a chooser, and the actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The store link is built from the package name, so the check holds for any application
        // id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void rateOpensTheStorePage() {
        click(R.id.menu);
        click(R.id.reviewTV);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the market: scheme is expected here, because no web page fallback is set up.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void withoutAStoreAppRateOpensTheStoreWebPage() {
        String page = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web page URL resolves to an activity, here a made-up browser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With activity checks on, Robolectric makes starting an unresolvable intent throw. The
        // market: intent therefore fails and the app has to fall back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(R.id.menu);
        click(R.id.reviewTV);
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sortingByStanzasOrdersTheListByStanzaCount() {
        // Each row's text is its number, a line break and then its title. (?s) lets .* cross the
        // rows.
        waitFor(() -> listText().matches("(?s)1\nAlpha hymn.*2\nBeta hymn.*"));
        click(R.id.sortIcon);
        ShadowDialog.getLatestDialog().findViewById(R.id.stanzasCheck).performClick();
        // The screen has room for two rows: the most stanzas first, then the next.
        waitFor(() -> listText().matches("(?s)2\nBeta hymn.*3\nGamma hymn.*"));
    }
}
