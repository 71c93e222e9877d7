package app.contactus;

import android.app.Application;

import b0.r.b0_2;

import com.talvirel.methodisthymnbook.contactus.MainNotificationModel;
import com.talvirel.methodisthymnbook.contactus.MessageModel;
import com.google.firebase.firestore.FirebaseFirestore;

import f0.a.g1;
import f0.a.h2.n;
import f0.a.h2.q;

import app.auth.UiEvent;

/**
 * ViewModel for contacting the admin. Holds the Firebase references and reads the admin
 * settings from the "mhbSettings" node of the Realtime Database.
 */
public final class ContactViewModel extends b0.r.a {
   public final FirebaseFirestore firestore;
   /**
    * Channel for one-off UI events sent to the fragment.
    */
   public final f0.a.g2.f<UiEvent> channel = c0.c.z.a.a(0, null, null, 7);
   public final l.e.e.t.f database;
   public final String contentType = "application/json";
   public g1 job;
   /**
    * Both values stay empty until the settings listener receives the first snapshot.
    */
   public String adminAuth = "";
   public String adminFcmId = "";
   /**
    * The message the user intends to send; starts out empty.
    */
   public final n<MessageModel> messages = q.a(new MessageModel(null, null, null, null, null, null, 63, null));
   public final b0_2<MainNotificationModel> notifications = new b0_2<>();

   public ContactViewModel(Application app) {
      super(app);
      FirebaseFirestore instance = FirebaseFirestore.b();
      this.firestore = instance;
      l.e.e.t.f databaseInstance = l.e.e.t.f.a();
      this.database = databaseInstance;

      l.e.e.t.i ref = this.database.b("mhbSettings");
      // The listener stays registered for the whole life of this view model.
      ref.a(new AdminSettingsListener(this));
   }

   @Override
   public void b() {
      g1 currentJob = this.job;
      if (currentJob != null) {
         // Cancelling the send job keeps it from running after the screen is gone.
         c0.c.z.a.r(currentJob, null, 1, null);
      }
   }
}
