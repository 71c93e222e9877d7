/*
 * Click handler that asks for READ_EXTERNAL_STORAGE when it is not yet granted, then closes the
 * dialog whether or not the permission was granted.
 */
package app.sort;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

public final class StoragePermissionListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        Activity $this$permissionIsGranted = this.activity;

        String permission = "android.permission.READ_EXTERNAL_STORAGE";

        // Request storage read access; hint the user when it is still not granted
        if (ContextCompat.checkSelfPermission($this$permissionIsGranted.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once. The user's answer reaches the activity later
            // through its permission-result callback with request code 1, so the checks below
            // still see the state from before that answer.
            ActivityCompat.requestPermissions($this$permissionIsGranted, new String[]{permission}, 1);
            // shouldShowRequestPermissionRationale exists only from API 23, hence the version
            // guard. When it returns true, the same request with code 1 is made again; otherwise a
            // short toast asks the user to allow the permission.
            if ((Build.VERSION.SDK_INT >= 23) && $this$permissionIsGranted.shouldShowRequestPermissionRationale(permission)) {
                ActivityCompat.requestPermissions($this$permissionIsGranted, new String[]{permission}, 1);
            } else if (ContextCompat.checkSelfPermission($this$permissionIsGranted.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText($this$permissionIsGranted.getApplicationContext(), "Please allow Storage Permission", Toast.LENGTH_SHORT).show();
            }
        }

        this.dialog.dismiss();
    }

    public StoragePermissionListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final Activity activity;
    public final AlertDialog dialog;
}
