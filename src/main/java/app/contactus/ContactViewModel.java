/*
 * Holds the Firestore and Realtime Database handles, plus the state a contact screen shares with
 * its listeners. The constructor subscribes an AdminSettingsListener to mhbSettings. adminAuth and
 * adminFcmId stay empty strings until the first snapshot arrives. job is replaced by
 * SendMessageClickListener on each send. onCleared removes the settings subscription and cancels
 * the last job.
 */
package app.contactus;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talvirel.methodisthymnbook.contactus.MainNotificationModel;
import com.talvirel.methodisthymnbook.contactus.MessageModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.AuthEvent;

/**
 * ViewModel for contacting the admin. Holds the Firebase references and reads the admin
 * settings from the "mhbSettings" node of the Realtime Database.
 */
public final class ContactViewModel extends AndroidViewModel {
   public final FirebaseFirestore firestore;
   /**
    * Capacity 0 with SUSPEND makes this a rendezvous channel: each send waits until a receiver
    * takes the event.
    */
   public final Channel<AuthEvent> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
   public final FirebaseDatabase database;
   public final String contentType = "application/json";
   public Job job;
   public String adminAuth = "";
   public String adminFcmId = "";
   /**
    * The message the user intends to send; starts out empty.
    */
   public final MutableStateFlow<MessageModel> messages = StateFlowKt.MutableStateFlow(new MessageModel());
   public final MutableLiveData<MainNotificationModel> notifications = new MutableLiveData<>();
   private final DatabaseReference settingsRef;
   private final ValueEventListener settingsListener;

   public ContactViewModel(Application app) {
      super(app);
      FirebaseFirestore instance = FirebaseFirestore.getInstance();
      this.firestore = instance;
      FirebaseDatabase databaseInstance = FirebaseDatabase.getInstance();
      this.database = databaseInstance;

      DatabaseReference ref = this.database.getReference("mhbSettings");
      this.settingsRef = ref;
      // addValueEventListener returns the listener it was given. Keeping it lets onCleared remove
      // that same object.
      this.settingsListener = ref.addValueEventListener(new AdminSettingsListener(this));
   }

   @Override
   public void onCleared() {
      this.settingsRef.removeEventListener(this.settingsListener);
      Job currentJob = this.job;
      // job is null until a send has been launched, so there may be nothing to cancel.
      if (currentJob != null) {
         currentJob.cancel(null);
      }
   }
}
