/*
 * Reads the "base64" child of a database snapshot into the repository's app key. If that read
 * throws, or the database reports a cancelled read, the listener logs a "select_content" analytics
 * event instead. Each event carries an error label and a message.
 */
package app.billing;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsValueListener implements ValueEventListener {
    public final BillingRepository owner;

    public SettingsValueListener(BillingRepository billingRepository) {
        this.owner = billingRepository;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        try {
            BillingRepository billingRepository = this.owner;
            DataSnapshot child = snapshot.child("base64");
            Intrinsics.checkNotNullExpressionValue(child, "snapshot.child(\"base64\")");
            // String.valueOf turns a missing value into the string "null" rather than throwing, so
            // an absent child still sets an app key.
            billingRepository.setAppKey(String.valueOf(child.getValue()));
        } catch (Exception e) {
            Application appContext = this.owner.getAppContext();
            Bundle bundle = new Bundle();
            // The label joins a fixed prefix and the exception message; a null message yields
            // "mhbSettingsError: null".
            bundle.putString("item_name", new StringBuilder("mhbSettingsError: ").append(e.getMessage()).toString());
            bundle.putString("content_type", "AdminSettingsError");
            // With no application context the error is dropped without being logged anywhere.
            if (appContext != null) {
                FirebaseAnalytics.getInstance(appContext).logEvent("select_content", bundle);
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Application appContext = this.owner.getAppContext();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", new StringBuilder("BillingMhbSettingsError: ").append(error.getMessage()).toString());
        bundle.putString("content_type", "BillingAdminSettingsError");
        if (appContext != null) {
            FirebaseAnalytics.getInstance(appContext).logEvent("select_content", bundle);
        }
    }
}
