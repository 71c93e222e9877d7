package app.contactus;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Listener for the settings node online.
 *
 * Stores the admin FCM id and auth value on the view model; errors are reported to analytics.
 **/
public final class AdminSettingsListener implements l.e.e.t.j {
   public final ContactViewModel contactViewModel;

   public AdminSettingsListener(ContactViewModel contactViewModel) {
      this.contactViewModel = contactViewModel;
   }

   @Override
   public void a(l.e.e.t.b error) {
      // Analytics is skipped when no application is set on the view model.
      Application application = contactViewModel.c_3;
      Bundle bundle = new Bundle();
      bundle.putString("item_name", "AdminSettingsError: " + error.b);
      bundle.putString("content_type", "AdminSettings");
      if (application != null) {
         FirebaseAnalytics.getInstance(application).a("select_content", bundle);
      }
   }

   @Override
   public void b(l.e.e.t.a snapshot) {
      try {
         // String.valueOf turns a missing value into the text "null" and does not throw.
         this.contactViewModel.adminFcmId = String.valueOf(snapshot.a("adminFCMID").b());
         this.contactViewModel.adminAuth = String.valueOf(snapshot.a("auth").b());
      } catch (Exception ex) {
         Application application = this.contactViewModel.c_3;
         Bundle bundle = new Bundle();
         bundle.putString("item_name", "AdminSettingsError: " + ex.getMessage());
         bundle.putString("content_type", "AdminSettings");
         if (application != null) {
            FirebaseAnalytics.getInstance(application).a("select_content", bundle);
         }
      }
   }
}
