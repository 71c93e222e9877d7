/*
 * Decides from a Firebase Realtime Database entry whether to prompt the user to update. It reads
 * six text children and compares onlineVersionCode with the installed app's version code. When the
 * online code is higher, or popupMessage is "1", it passes the button texts, message and URL to
 * ConnectionUtils.showUpdateDialog. Any exception is swallowed, so no dialog appears in that case,
 * and a cancelled read does nothing.
 */
package app.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.history.ConnectionUtils;

import com.talvirel.methodisthymnbook.ui.MainActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that reads the update entry and shows the update dialog when the online version code
 * is newer than the installed one or a popup is requested.
 */
public final class UpdateCheckListener implements ValueEventListener {
    /**
     * Supplies the application context for the package lookup and is the host passed to the
     * dialog.
     */
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        try {
            DataSnapshot updateTextSnapshot = dataSnapshot.child("updateText");
            Intrinsics.checkNotNullExpressionValue(updateTextSnapshot, "dataSnapshot.child(\"updateText\")");
            String updateText = String.valueOf(updateTextSnapshot.getValue());
            DataSnapshot updateUrlSnapshot = dataSnapshot.child("updateUrl");
            Intrinsics.checkNotNullExpressionValue(updateUrlSnapshot, "dataSnapshot.child(\"updateUrl\")");
            String updateUrl = String.valueOf(updateUrlSnapshot.getValue());
            DataSnapshot cancelTextSnapshot = dataSnapshot.child("cancelText");
            Intrinsics.checkNotNullExpressionValue(cancelTextSnapshot, "dataSnapshot.child(\"cancelText\")");
            String cancelText = String.valueOf(cancelTextSnapshot.getValue());
            DataSnapshot acceptTextSnapshot = dataSnapshot.child("acceptText");
            Intrinsics.checkNotNullExpressionValue(acceptTextSnapshot, "dataSnapshot.child(\"acceptText\")");
            String acceptText = String.valueOf(acceptTextSnapshot.getValue());
            DataSnapshot popupMessageSnapshot = dataSnapshot.child("popupMessage");
            Intrinsics.checkNotNullExpressionValue(popupMessageSnapshot, "dataSnapshot.child(\"popupMessage\")");
            String popupMessage = String.valueOf(popupMessageSnapshot.getValue());
            DataSnapshot onlineVersionCodeSnapshot = dataSnapshot.child("onlineVersionCode");
            Intrinsics.checkNotNullExpressionValue(onlineVersionCodeSnapshot, "dataSnapshot.child(\"onlineVersionCode\")");
            // A missing child becomes the text "null", which Integer.parseInt below rejects, so
            // the check ends without a dialog.
            String onlineVersionCode = String.valueOf(onlineVersionCodeSnapshot.getValue());
            Context applicationContext = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            PackageManager packageManager = applicationContext.getPackageManager();
            Context packageContext = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(packageContext, "applicationContext");
            // Looks up this app's own package; a lookup failure throws and is caught below.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageContext.getPackageName(), 1);
            // The int field is the only source below API 28, where getLongVersionCode is not
            // available.
            long versionCode = (long) packageInfo.versionCode;
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = packageInfo.getLongVersionCode();
            }
            // The version comparison runs first, so a non-numeric onlineVersionCode throws before
            // popupMessage is checked. Casting the long to int keeps its low 32 bits. For example,
            // online 12 against installed 11 shows the dialog, while online 11 against installed
            // 11 shows it only when popupMessage is "1".
            if (Integer.parseInt(onlineVersionCode) > ((int) versionCode) || Intrinsics.areEqual(popupMessage, "1")) {
                ConnectionUtils.showUpdateDialog(this.activity, acceptText, cancelText, updateText, updateUrl);
            }
        } catch (Exception ignored) {
        }
    }
}
