/*
 * Receives value events for the settings node that ContactViewModel subscribes to, and copies two
 * children into that view model's public fields on each change. A cancelled subscription and an
 * exception while copying are handled the same way.
 */
package app.contactus;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Listener for the settings node online.
 *
 * Stores the admin FCM id and auth value on the view model; errors are reported to analytics.
 **/
public final class AdminSettingsListener implements ValueEventListener {
   public final ContactViewModel contactViewModel;

   public AdminSettingsListener(ContactViewModel contactViewModel) {
      this.contactViewModel = contactViewModel;
   }

   @Override
   public void onCancelled(DatabaseError error) {
      Application application = contactViewModel.getApplication();
      Bundle bundle = new Bundle();
      bundle.putString("item_name", "AdminSettingsError: " + error.getMessage());
      bundle.putString("content_type", "AdminSettings");
      // getApplication may come back null here; in that case the event is dropped and not logged.
      if (application != null) {
         FirebaseAnalytics.getInstance(application).logEvent("select_content", bundle);
      }
   }

   @Override
   public void onDataChange(DataSnapshot snapshot) {
      try {
         // A missing child gives a null value, and String.valueOf turns it into the text "null"
         // instead of throwing, so the field then holds "null".
         this.contactViewModel.adminFcmId = String.valueOf(snapshot.child("adminFCMID").getValue());
         this.contactViewModel.adminAuth = String.valueOf(snapshot.child("auth").getValue());
      } catch (Exception ex) {
         Application application = this.contactViewModel.getApplication();
         Bundle bundle = new Bundle();
         bundle.putString("item_name", "AdminSettingsError: " + ex.getMessage());
         bundle.putString("content_type", "AdminSettings");
         if (application != null) {
            FirebaseAnalytics.getInstance(application).logEvent("select_content", bundle);
         }
      }
   }
}
