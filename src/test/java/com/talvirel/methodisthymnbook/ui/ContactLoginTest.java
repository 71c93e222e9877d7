/*
 * Robolectric tests for the contact form and the login/register sheet, with accounts, user
 * documents and settings loaded from JSON before the app starts. Each test calls AppRun.data first
 * and then opens the form from the More menu. The results are read back from FirebaseAuth, from
 * Firestore collections and from the FCM messages that the shared local server received. The app's
 * messages are checked as the text of the newest dialog.
 */
package com.talvirel.methodisthymnbook.ui;

import static com.talvirel.methodisthymnbook.ui.AppRun.destination;
import static com.talvirel.methodisthymnbook.ui.AppRun.text;
import static com.talvirel.methodisthymnbook.ui.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.contactus.MessageModel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The contact form (More, Contact us) and the login/register sheet it opens. */
@RunWith(RobolectricTestRunner.class)
public class ContactLoginTest {

    private static final String ACCOUNT = "\"auth\": {\"accounts\": [{\"email\": \"ada@example.org\", \"password\": \"secret1\", \"uid\": \"u1\"}]%s},"
        + " \"firestore\": {\"users\": {\"ada@example.org\": {\"username\": \"Ada Lovelace\", \"email\": \"ada@example.org\","
        + " \"uid\": \"u1\", \"phoneNumber\": \"0801234567\"}}},"
        + " \"database\": {\"mhbSettings\": {\"adminFCMID\": \"admin-device\", \"auth\": \"key=local\"}}";
    private static final String SIGNED_OUT = "{" + String.format(ACCOUNT, "") + "}";
    private static final String SIGNED_IN = "{" + String.format(ACCOUNT, ", \"signedIn\": \"ada@example.org\"") + "}";

    private MainActivity activity;

    private void openContactForm() {
        activity = AppRun.start();
        activity.findViewById(R.id.menu).performClick();
        activity.findViewById(R.id.messageTV).performClick();
        waitFor(() -> destination(activity) == R.id.sendMessageFragment && activity.findViewById(R.id.submitPost) != null);
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    /** The text of the newest dialog (the app's messages are dialogs). */
    private static String lastDialog() {
        // Returns "" when no dialog has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    private static <T> T result(Task<T> task) {
        // Runs the looper until the task completes, because the task's listeners are delivered
        // through it.
        waitFor(task::isComplete);
        return task.getResult();
    }

    /** Opens the login/register sheet through the form's "Login now" button. */
    private Dialog openLogin() {
        openContactForm();
        // The "Login now" button is visible only while nobody is signed in, so this wait also
        // confirms the signed-out state.
        waitFor(() -> field(R.id.loginNowBtn).getVisibility() == View.VISIBLE);
        field(R.id.loginNowBtn).performClick();
        waitFor(() -> destination(activity) == R.id.fragmentAuth && ShadowDialog.getLatestDialog() != null
            && ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void signedInSendSavesTheMessageAndNotifiesTheAdmin() throws Exception {
        AppRun.data(SIGNED_IN);
        openContactForm();
        // The phone number is filled in from the signed-in user's document, and the wait confirms
        // the profile has loaded.
        waitFor(() -> field(R.id.number).getText().toString().equals("0801234567"));
        // The server is shared by the whole run, so earlier FCM messages are counted and only the
        // new one is examined.
        int sent = AppRun.SERVER.fcmMessages().size();
        field(R.id.subject).setText("Hymn words");
        field(R.id.body).setText("Please add the second verse of hymn 1.");
        field(R.id.submitPost).performClick();
        waitFor(() -> lastDialog().contains("Message sent successfully"));
        List<MessageModel> saved = result(FirebaseFirestore.getInstance().collection("contactMessages").get()).toObjects(MessageModel.class);
        assertEquals(1, saved.size());
        assertEquals("Hymn words", saved.get(0).getSubject());
        assertEquals("ada@example.org", saved.get(0).getEmail());
        waitFor(() -> AppRun.SERVER.fcmMessages().size() == sent + 1);
        // The new message is the one at index sent, just past the messages counted before.
        String fcm = AppRun.SERVER.fcmMessages().get(sent);
        // The notification goes to the admin device and carries the username "Ada Lovelace" from
        // the user document.
        assertTrue(fcm, fcm.contains("\"to\":\"admin-device\"") && fcm.contains("New message from Ada Lovelace"));
    }

    @Test
    public void anEmptyFieldAndATooShortSubjectGiveTheirFieldErrors() throws Exception {
        AppRun.data(SIGNED_IN);
        openContactForm();
        // Waiting for the prefill means the field is cleared after it is filled, not before.
        waitFor(() -> field(R.id.number).getText().length() > 0);
        field(R.id.number).setText("");
        field(R.id.submitPost).performClick();
        // The field error is set during the click itself, so no wait is needed.
        assertEquals("Blank field", field(R.id.number).getError().toString());
        field(R.id.number).setText("0801234567");
        // "Hi" has two characters, which is rejected as too short.
        field(R.id.subject).setText("Hi");
        field(R.id.body).setText("Please add the second verse of hymn 1.");
        field(R.id.submitPost).performClick();
        assertEquals("Subject too short", field(R.id.subject).getError().toString());
        // Neither failed send may leave a document in contactMessages.
        assertTrue(result(FirebaseFirestore.getInstance().collection("contactMessages").get()).isEmpty());
    }

    @Test
    public void signedOutSendAsksToLogIn() throws Exception {
        AppRun.data(SIGNED_OUT);
        openContactForm();
        field(R.id.subject).setText("Hymn words");
        field(R.id.body).setText("Please add the second verse of hymn 1.");
        field(R.id.submitPost).performClick();
        // A signed-out send shows the login prompt and writes nothing.
        waitFor(() -> lastDialog().contains("You must login to send us message"));
        assertTrue(result(FirebaseFirestore.getInstance().collection("contactMessages").get()).isEmpty());
    }

    @Test
    public void registeringCreatesTheAccountAndItsUserDocument() throws Exception {
        // "{}" starts with no accounts, so the sheet's fields register a new user.
        AppRun.data("{}");
        Dialog sheet = openLogin();
        ((TextView) sheet.findViewById(R.id.fullName)).setText("Grace Hopper");
        ((TextView) sheet.findViewById(R.id.number)).setText("0807654321");
        ((TextView) sheet.findViewById(R.id.email)).setText("grace@example.org");
        ((TextView) sheet.findViewById(R.id.password)).setText("cobol59");
        sheet.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> !sheet.isShowing());
        // Registering also signs the new account in.
        assertEquals("grace@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        DocumentSnapshot user = result(FirebaseFirestore.getInstance().collection("users").document("grace@example.org").get());
        assertEquals("Grace Hopper", user.getData().get("username"));
        // The user document is keyed by email and stores the uid that auth assigned.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), user.getData().get("uid"));
        waitFor(() -> field(R.id.loginNowBtn).getVisibility() == View.GONE);
    }

    @Test
    public void aWrongPasswordSignsNobodyInAndTheRightOneSignsIn() throws Exception {
        AppRun.data(SIGNED_OUT);
        Dialog sheet = openLogin();
        // The previous test registers through submit without pressing this button, so it is
        // pressed first to switch the sheet to password login.
        sheet.findViewById(R.id.passwordLoginBtn).performClick();
        ((TextView) sheet.findViewById(R.id.email)).setText("ada@example.org");
        ((TextView) sheet.findViewById(R.id.password)).setText("wrong-password");
        sheet.findViewById(R.id.submitBtn).performClick();
        // The error appears as a new dialog on top of the sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        String error = lastDialog();
        // Lowercasing lets the check match "password" in any capitalisation.
        assertTrue(error, error.toLowerCase().contains("password"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A failed login leaves the sheet open so the user can try again.
        assertTrue(sheet.isShowing());

        ((TextView) sheet.findViewById(R.id.password)).setText("secret1");
        sheet.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> !sheet.isShowing());
        // The uid u1 comes from the account entry in ACCOUNT.
        assertEquals("u1", FirebaseAuth.getInstance().getCurrentUser().getUid());
        waitFor(() -> field(R.id.loginNowBtn).getVisibility() == View.GONE);
    }

    @Test
    public void googleSignInEndsNotSignedInWithItsMessage() throws Exception {
        AppRun.data("{}");
        Dialog sheet = openLogin();
        sheet.findViewById(R.id.googleLogin).performClick();
        // The Google button starts an activity for a result.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The sign-in result comes back as canceled, with no data.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        assertTrue(lastDialog(), lastDialog().contains("Google sign-in failed"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
