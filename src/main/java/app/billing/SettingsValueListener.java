package app.billing;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SettingsValueListener implements l.e.e.t.j {
    public final BillingRepository owner;

    public SettingsValueListener(BillingRepository billingRepository) {
        this.owner = billingRepository;
    }

    /**
     * Copies the "base64" child of the settings snapshot into the repository's public key.
     */
    @Override
    public void b(l.e.e.t.a snapshot) {
        e0.r.c.j.e(snapshot, "snapshot");
        try {
            BillingRepository billingRepository = this.owner;
            l.e.e.t.a child = snapshot.a("base64");
            e0.r.c.j.d(child, "snapshot.child(\"base64\")");
            // String.valueOf turns a missing value into the text "null" rather than a null key.
            billingRepository.publicKey = String.valueOf(child.b());
        } catch (Exception e) {
            Application appContext = this.owner.appContext;
            Bundle bundle = l.b.c.a.a.N("item_name",
                    l.b.c.a.a.C("mhbSettingsError: ").append(e.getMessage()).toString(), "content_type",
                    "AdminSettingsError");
            if (appContext != null) {
                FirebaseAnalytics.getInstance(appContext).logEvent("select_content", bundle);
            }
        }
    }

    @Override
    public void a(l.e.e.t.b error) {
        e0.r.c.j.e(error, "error");
        Application appContext = this.owner.appContext;
        Bundle bundle = l.b.c.a.a.N("item_name", l.b.c.a.a.C("BillingMhbSettingsError: ").append(error.b).toString(),
                "content_type", "BillingAdminSettingsError");
        if (appContext != null) {
            FirebaseAnalytics.getInstance(appContext).logEvent("select_content", bundle);
        }
    }
}
