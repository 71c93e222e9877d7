/*
 * Failure callback that records the exception as a Firebase Analytics select_content event, with a
 * fixed content type and the message in item_name, using the application of the given view model.
 */
package app.auth;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoggingListener implements OnFailureListener {
    public final AuthViewModel viewModel;

    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Application application = viewModel.getApplication();
        Bundle bundle = new Bundle();
        // A null exception message shows up as the text null after the prefix, because Java string
        // concatenation renders null that way.
        bundle.putString("item_name", "Error updating Number: " + e.getMessage());
        bundle.putString("content_type", "ErrorUpdatingNumber");
        // Without an application there is no context for FirebaseAnalytics.getInstance, so the
        // event is skipped.
        if (application != null) {
            FirebaseAnalytics.getInstance(application).logEvent("select_content", bundle);
        }
    }

    public ErrorLoggingListener(AuthViewModel viewModel, String first, String second) {
        this.viewModel = viewModel;
    }
}
