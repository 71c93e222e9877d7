package app.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.history.ConnectionUtils;

import com.talvirel.methodisthymnbook.ui.MainActivity;

import l.e.e.t.j;

/**
 * Listener that reads the update entry and shows the update dialog when the online version code
 * is newer than the installed one or a popup is requested.
 */
public final class UpdateCheckListener implements j {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l.e.e.t.b databaseError) {
        e0.r.c.j.e(databaseError, "databaseError");
    }

    @Override
    public void b(l.e.e.t.a dataSnapshot) {
        e0.r.c.j.e(dataSnapshot, "dataSnapshot");
        try {
            l.e.e.t.a updateTextSnapshot = dataSnapshot.a("updateText");
            e0.r.c.j.d(updateTextSnapshot, "dataSnapshot.child(\"updateText\")");
            String updateText = String.valueOf(updateTextSnapshot.b());
            l.e.e.t.a updateUrlSnapshot = dataSnapshot.a("updateUrl");
            e0.r.c.j.d(updateUrlSnapshot, "dataSnapshot.child(\"updateUrl\")");
            String updateUrl = String.valueOf(updateUrlSnapshot.b());
            l.e.e.t.a cancelTextSnapshot = dataSnapshot.a("cancelText");
            e0.r.c.j.d(cancelTextSnapshot, "dataSnapshot.child(\"cancelText\")");
            String cancelText = String.valueOf(cancelTextSnapshot.b());
            l.e.e.t.a acceptTextSnapshot = dataSnapshot.a("acceptText");
            e0.r.c.j.d(acceptTextSnapshot, "dataSnapshot.child(\"acceptText\")");
            String acceptText = String.valueOf(acceptTextSnapshot.b());
            l.e.e.t.a popupMessageSnapshot = dataSnapshot.a("popupMessage");
            e0.r.c.j.d(popupMessageSnapshot, "dataSnapshot.child(\"popupMessage\")");
            String popupMessage = String.valueOf(popupMessageSnapshot.b());
            l.e.e.t.a onlineVersionCodeSnapshot = dataSnapshot.a("onlineVersionCode");
            e0.r.c.j.d(onlineVersionCodeSnapshot, "dataSnapshot.child(\"onlineVersionCode\")");
            // A missing onlineVersionCode becomes "null", which parseInt rejects, so no update
            // prompt is shown.
            String onlineVersionCode = String.valueOf(onlineVersionCodeSnapshot.b());
            Context applicationContext = this.activity.getApplicationContext();
            e0.r.c.j.d(applicationContext, "applicationContext");
            PackageManager packageManager = applicationContext.getPackageManager();
            Context packageContext = this.activity.getApplicationContext();
            e0.r.c.j.d(packageContext, "applicationContext");
            // Flag 1 asks for activities; only the version fields are read here.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageContext.getPackageName(), 1);
            long versionCode = (long) packageInfo.versionCode;
            // Build 28 and later give the full long version code; older builds fall back to the
            // int versionCode.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = packageInfo.getLongVersionCode();
            }
            // The long code is cut to int for the compare, e.g. online "12" against installed 11
            // shows the dialog. A popupMessage of exactly "1" shows it whatever the versions.
            if (Integer.parseInt(onlineVersionCode) > ((int) versionCode) || e0.r.c.j.a(popupMessage, "1")) {
                ConnectionUtils.showUpdateDialog(this.activity, acceptText, cancelText, updateText, updateUrl);
            }
        } catch (Exception ignored) {
        }
    }
}
