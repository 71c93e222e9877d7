/*
 * Handles a tap on the send button of SendMessageFragment. Without internet, or without a
 * signed-in user, it only shows a message. Otherwise it checks three inputs in a fixed order,
 * number, subject, then body, and marks only the first failing field per click. When all pass, it
 * builds a MessageModel, may copy the number onto the user's Firestore document, and starts
 * sendMessageToServer in the ContactViewModel's scope. Every path that does not send ends in a
 * single showMessage call on the fragment's activity.
 */
package app.contactus;

import android.content.Context;
import android.view.View;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.authentication.UserModel;
import com.talvirel.methodisthymnbook.contactus.MessageModel;
import com.talvirel.methodisthymnbook.contactus.SendMessageFragment;

import app.auth.AuthViewModel;
import app.auth.ErrorLoggingListener;
import app.auth.NoOpSuccessListener;
import app.utils.AppUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.Calendar;

public final class SendMessageClickListener implements View.OnClickListener {
   public final SendMessageFragment fragment;

   @Override
   public final void onClick(View view) {
      Context context = this.fragment.getContext();
      String oldPhoneNumber = null;
      FragmentActivity activity;
      String message;
      if (AppUtils.Companion.isInternetAvailable(context != null ? context.getApplicationContext() : null)) {
         if (this.fragment.getHostViewModel().auth.getCurrentUser() == null) {
            activity = this.fragment.getActivity();
            if (activity == null) {
               // A fragment detached from its activity has no place to show the message, so the
               // click is ignored.
               return;
            }
            message = "You must login to send us message";
         } else {
            String numberInput = fragment.binding.lyricsInput.getText().toString();
            String nameInput = fragment.binding.titleInput.getText().toString();
            String subjectInput = fragment.binding.searchInput.getText().toString();
            String bodyInput = fragment.binding.editText.getText().toString();

            MessageModel model = null;
            CharSequence numberText = fragment.binding.lyricsInput.getText();
            if (numberText == null || numberText.length() == 0) {
               fragment.binding.lyricsInput.setError("Blank field");
            } else if (fragment.binding.lyricsInput.length() < 7) {
               fragment.binding.lyricsInput.setError("Invalid Phone Number");
            } else {
               CharSequence subjectText = fragment.binding.searchInput.getText();
               // The subject is checked only after the number passes, so at most one field gets an
               // error per click.
               if (subjectText == null || subjectText.length() == 0) {
                  fragment.binding.searchInput.setError("Blank field");
               } else if (fragment.binding.searchInput.length() < 5) {
                  fragment.binding.searchInput.setError("Subject too short");
               } else {
                  CharSequence bodyText = fragment.binding.editText.getText();
                  if (bodyText == null || bodyText.length() == 0) {
                     fragment.binding.editText.setError("Blank field");
                  } else if (fragment.binding.editText.getText().toString().length() < 15) {
                     fragment.binding.editText.setError("Body message too short");
                  } else {
                     // If the user LiveData has no value, the message is built with a null email.
                     UserModel currentUser = fragment.getHostViewModel().user.getValue();
                     // The sixth field, the date, is the creation moment.
                     model = new MessageModel(nameInput, currentUser != null ? currentUser.getEmail() : null,
                             numberInput, subjectInput, bodyInput, Calendar.getInstance().getTime());
                  }
               }
            }

            // model is non-null only when all three checks passed.
            if (model != null) {
               AuthViewModel hostViewModel = fragment.getHostViewModel();
               String number = model.getNumber();
               UserModel storedUser = hostViewModel.user.getValue();
               if (storedUser != null) {
                  oldPhoneNumber = storedUser.getPhoneNumber();
               }
               // For example, a stored number "123" (3 characters) is overwritten with the entered
               // number, while a stored "0123456" is left as it is.
               UserModel user = hostViewModel.user.getValue();
               if (user != null) {
                  String email = user.getEmail();
                  // Save the entered number on the user's document when none (or a too short one) is stored
                  if (email != null && (oldPhoneNumber == null || oldPhoneNumber.length() < 5)) {
                     // The update requires the document to exist, so an update to a missing user
                     // document fails instead of creating it. Failures go to the error logger.
                     hostViewModel.firestore.collection("users").document(email).update("phoneNumber", number)
                             .addOnFailureListener(TaskExecutors.MAIN_THREAD, new ErrorLoggingListener(hostViewModel, oldPhoneNumber, number))
                             .addOnSuccessListener(TaskExecutors.MAIN_THREAD, NoOpSuccessListener.instance);
                  }
               }
               SendMessageFragment.setLoading(fragment, false);
               ContactViewModel contactViewModel = (ContactViewModel) fragment.contactViewModel.getValue();
               // Cancelling the previous job keeps only the latest send running, so a second tap
               // while a send is pending cancels the first one.
               Job previousJob = contactViewModel.job;
               if (previousJob != null) {
                  previousJob.cancel(null);
               }
               final MessageModel messageModel = model;
               // The job runs in viewModelScope and is stored on the view model. It therefore ends
               // when the view model is cleared, and the next tap can cancel it.
               contactViewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(contactViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                       (scope, continuation) -> { SendMessageToServerCoroutineKt.sendMessageToServer(contactViewModel, messageModel); return Unit.INSTANCE; });
               // A launched send returns early, so no message is shown.
               return;
            }

            activity = this.fragment.getActivity();
            if (activity == null) {
               return;
            }
            // Reached when any of the three validations failed.
            message = "correct all input fields";
         }
      } else {
         activity = this.fragment.getActivity();
         if (activity == null) {
            return;
         }
         message = fragment.getString(R.string.internetError);
      }
      // This is the only place a message is displayed; activity and message were set by whichever
      // branch ran.
      AppUtils.Companion.showMessage(activity, message);
   }

   public SendMessageClickListener(SendMessageFragment fragment) {
      this.fragment = fragment;
   }
}
