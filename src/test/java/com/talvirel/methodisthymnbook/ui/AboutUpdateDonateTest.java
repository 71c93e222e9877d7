/*
 * Robolectric tests for the About sheet, the update dialog and the donate sheet, on a fixed screen
 * size so that inWindow checks have known bounds. Each test passes JSON to AppRun.data, which
 * resets the process and loads that input, and only then starts the app. dialogWith finds an open
 * dialog by a view it contains. The update tests point the update check at the local server
 * through a system property, and the @After method clears that property again.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.idle;
import static com.talvirel.methodisthymnbook.ui.AppRun.inWindow;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.hymn.viewmodel.HymnViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvirel.MethodistHymnBookOffline.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The About sheet, the update check and the donate sheet, each given its input by a stubs.data file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AboutUpdateDonateTest {

    private MainActivity activity;

    @After
    public void dropUpdateCheckUrl() {
        // Clearing the property keeps later tests from reaching the update check server.
        System.clearProperty("updateCheck.url");
    }

    /** The shown dialog that holds the view, or null. */
    private static Dialog dialogWith(int id) {
        // The list of shown dialogs can still hold dialogs that were dismissed, so isShowing is
        // checked as well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /** More, then About: the About sheet. */
    private Dialog openAbout() {
        activity = AppRun.start();
        activity.findViewById(R.id.menu).performClick();
        activity.findViewById(R.id.contactTv).performClick();
        waitFor(() -> dialogWith(R.id.developer) != null);
        // waitFor returns nothing, so the dialog is looked up a second time.
        return dialogWith(R.id.developer);
    }

    @Test
    public void aboutShowsThePageNamesAndTheDeveloperNameFromTheData() throws Exception {
        // The name contains HTML bold tags. The assertion below expects the text without the tags,
        // so the name is shown as rendered markup.
        AppRun.data("{'database': {'developer': {'name': 'Built by <b>Ama Mensah</b>', 'textColor': '#336699', 'textSize': 18}}}");
        View sheet = openAbout().getWindow().getDecorView();
        waitFor(() -> text(sheet).contains("Built by Ama Mensah"));
        // The page names must appear in this order, one TextView per line.
        assertTrue(text(sheet), text(sheet).contains("All hymns\nSearch\nExtras\nFavourites\nCommunion\nHistory\nBible\nBlog\n"));
        // At 411×891 dp, both the page list and the developer line must fit wholly inside the
        // sheet's window.
        waitFor(() -> inWindow(sheet.findViewById(R.id.bodyList)) && inWindow(sheet.findViewById(R.id.developer)));
    }

    @Test
    public void anEmptyDeveloperNameHidesTheView() throws Exception {
        // An empty name must leave the developer view GONE, not just blank.
        AppRun.data("{'database': {'developer': {'name': '', 'textColor': '#336699', 'textSize': 18}}}");
        View developer = openAbout().findViewById(R.id.developer);
        waitFor(() -> developer.getVisibility() == View.GONE);
    }

    /** Starts with the update check's file saying "true" and mhb/updateCheck at the installed version plus the step. */
    private void startWithOnlineVersion(int step) throws Exception {
        // A step of +1 makes the online version newer than the installed one, and -1 makes it
        // older.
        int installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        AppRun.data("{'http': {'dialogVisisblity.txt': 'true'}, 'database': {'mhb': {'updateCheck': {"
                + "'onlineVersionCode': '" + (installed + step) + "', 'popupMessage': '0', 'updateText': 'Version 2 is out',"
                + "'acceptText': 'Playstore', 'cancelText': 'Website', 'updateUrl': 'https://example.org/app'}}}}");
        // Points the update check at the local server's URL before the app starts.
        System.setProperty("updateCheck.url", AppRun.SERVER.updateCheckUrl());
        activity = AppRun.start();
        // With the activity as owner, the provider returns the same HymnViewModel instance that
        // the activity uses.
        HymnViewModel check = new ViewModelProvider(activity).get(HymnViewModel.class);
        waitFor(() -> check.getDialogVisibleFlow().getValue());
        // MainActivity waits 10 s on each value of the flag before it attaches the listener.
        idle(21000);
    }

    @Test
    public void aNewerOnlineVersionShowsTheUpdateDialogWhoseButtonsOpenTheStoreAndTheSite() throws Exception {
        startWithOnlineVersion(1);
        Dialog dialog = dialogWith(R.id.updateText);
        assertTrue(text(dialog.getWindow().getDecorView()).contains("Version 2 is out"));
        dialog.findViewById(R.id.playstoreBtn).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store button opens a market URI built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        dialog.findViewById(R.id.websiteBtn).performClick();
        // The website button opens the updateUrl given in the input.
        assertEquals("https://example.org/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anOlderOnlineVersionShowsNoUpdateDialog() throws Exception {
        startWithOnlineVersion(-1);
        // When the online version is older, no dialog holding updateText may be open.
        assertNull(dialogWith(R.id.updateText));
    }

    private Dialog openDonate() throws Exception {
        // Two in-app SKUs are given, priced at $1.00 and $5.00.
        AppRun.data("{'billing': {'skus': [{'productId': 'one', 'type': 'inapp', 'price': '$1.00', 'title': 'One'},"
                + "{'productId': 'five', 'type': 'inapp', 'price': '$5.00', 'title': 'Five'}]}}");
        activity = AppRun.start();
        activity.findViewById(R.id.donateTxt).performClick();
        // Waiting for "Donate $5.00" shows that the SKU list has been bound to the sheet.
        waitFor(() -> dialogWith(R.id.recyclerView2) != null && text(dialogWith(R.id.recyclerView2).getWindow().getDecorView()).contains("Donate $5.00"));
        return dialogWith(R.id.recyclerView2);
    }

    @Test
    public void theDonateSheetShowsTheAppealAndTheBillingSkus() throws Exception {
        String shown = text(openDonate().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Please we need your support. No amount is too small"));
        assertTrue(shown, shown.contains("Donate $1.00"));
        assertFalse(shown, shown.contains("\n14\n"));
    }

    @Test
    public void aDonationEndsUnpaid() throws Exception {
        RecyclerView skus = openDonate().findViewById(R.id.recyclerView2);
        // The price button is clicked only once it lies fully inside the window.
        waitFor(() -> inWindow(skus.getChildAt(0).findViewById(R.id.price0)));
        skus.getChildAt(0).findViewById(R.id.price0).performClick();
        // The purchase is taken to have ended once an event is logged whose Bundle has
        // CONTENT_TYPE set to PurchaseError.
        waitFor(() -> FirebaseAnalytics.getLoggedEvents().stream()
                .anyMatch(e -> "PurchaseError".equals(((Bundle) e[1]).getString(FirebaseAnalytics.Param.CONTENT_TYPE))));
        idle(1000);
        // One more second of looper time must still show no success dialog.
        assertNull(dialogWith(R.id.successText));
    }
}
