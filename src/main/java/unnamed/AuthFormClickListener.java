/*
 * Handles four click actions on the authentication dialog, chosen by the action code given at
 * construction: 0 dismisses it, 1 validates and submits the email form, 2 starts Google sign-in,
 * and 3 toggles between the login and registration layouts. The form's mode lives only in the
 * visibility of the name and number fields. Action 3 sets that visibility, and action 1 reads it
 * to choose between signing in and creating an account. A submission passes the email and password
 * to the view model's FirebaseAuth, attaches a result listener on the main thread, and then
 * observes the view model's event channel through the fragment's view lifecycle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.authentication.FragmentAuth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.AuthEventObserver;
import app.auth.AuthEventRelay;
import app.auth.AuthViewModel;
import app.auth.LoginResultListener;
import app.auth.RegisterAuthListener;
import app.history.ConnectionUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class AuthFormClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; codes 0 to 3 are handled.
    */
   public final int action;
   /**
    * Every handled code casts this to FragmentAuth on each click, so any other type fails with
    * ClassCastException.
    */
   public final Object owner;

   public AuthFormClickListener(int action, Object owner) {
      this.action = action;
      this.owner = owner;
      
   }
   
   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: ((FragmentAuth) owner).dismiss(); break;
         /*submit the login or registration form*/
         case 1:
            final Context context = ((FragmentAuth) owner).getContext();
   
            // Nothing is validated while offline; the internet error message is shown instead. A
            // detached fragment passes null here.
            if (ConnectionUtils.isNetworkAvailable(context != null ? context.getApplicationContext() : null)) {
               final FragmentAuth fragment = (FragmentAuth) owner;
               // the name and number fields are hidden in login mode
               if (FragmentAuth.getBinding(fragment).nameLayout.getVisibility() == 8
                     && FragmentAuth.getBinding(fragment).numberLayout.getVisibility() == 8) {
                  final String emailInputText = String.valueOf(fragment.binding.email.getText());
                  final String password = String.valueOf(fragment.binding.password.getText());
                  // This is the default message. The blank-password branch sets only the field, so
                  // it reports this text.
                  String errorMessage = "Blank field";
                  EditText errorField;
                  CharSequence emailText = fragment.binding.email.getText();
                  // The checks run in order and stop at the first failure, so only one field is
                  // flagged per click.
                  if (emailText == null || emailText.length() == 0) {
                     errorField = fragment.binding.email;
                     errorMessage = "Blank Field";
                  } else if (String.valueOf(fragment.binding.email.getText()).length() < 10) {
                     errorField = fragment.binding.email;
                     errorMessage = "Invalid email";
                  } else if (!StringsKt.contains(String.valueOf(fragment.binding.email.getText()), "@", false)) {
                     errorField = fragment.binding.email;
                     errorMessage = "your email has no @";
                  } else {
                     CharSequence passwordText = fragment.binding.password.getText();
                     if (passwordText == null || passwordText.length() == 0) {
                        errorField = fragment.binding.password;
                     } else {
                        // Six characters is the minimum: "abc12" (5) is rejected and "abc123"
                        // passes.
                        if (String.valueOf(fragment.binding.password.getText()).length() >= 6) {
                           // The form is disabled before the request starts, so it cannot be
                           // resubmitted while the sign-in task is pending.
                           fragment.setUiEnabled(false);
                           final AuthViewModel viewModel = fragment.getViewModel();
                           // LoginResultListener gets the task result on the main thread. The
                           // event channel observed next delivers the view model's events to the
                           // fragment through AuthEventObserver.
                           viewModel.auth.signInWithEmailAndPassword(emailInputText, password)
                                 .addOnCompleteListener(TaskExecutors.MAIN_THREAD, (OnCompleteListener) new LoginResultListener(viewModel));
                           // Observation is tied to the view lifecycle, so it stops when the
                           // fragment's view is destroyed; each submit that gets this far
                           // registers another observer.
                           FlowLiveDataConversions.asLiveData(FlowKt.receiveAsFlow(fragment.getViewModel().getEventChannel()))
                                 .observe(fragment.getViewLifecycleOwner(), new AuthEventObserver<>(fragment));
                           return;
                        }
                        errorField = fragment.binding.password;
                        errorMessage = "password cannot be less than six characters";
                     }
                  }
                  // This runs only on a validation failure; the early return above skips it once a
                  // request has started.
                  errorField.setError(errorMessage);
                  return;
               }
               
               // The name and number fields are visible here, so this is registration mode.
               final String emailInputText = String.valueOf(fragment.binding.email.getText());
               final String password = String.valueOf(fragment.binding.password.getText());
               final String number = String.valueOf(fragment.binding.number.getText());
               final String name = String.valueOf(fragment.binding.fullName.getText());
               // A name error is recorded but does not stop the other checks, so the name and one
               // later field can both show errors on the same click.
               boolean nameValid = true;
               CharSequence nameText = fragment.binding.fullName.getText();
               if (nameText == null || nameText.length() == 0) {
                  fragment.binding.fullName.setError("Blank field");
                  nameValid = false;
               } else if (String.valueOf(fragment.binding.fullName.getText()).length() < 5) {
                  fragment.binding.fullName.setError("Name too short");
                  nameValid = false;
               }
               
               CharSequence numberText = fragment.binding.number.getText();
               // A blank number ends the chain, so email and password are not checked on this
               // click.
               if (numberText == null || numberText.length() == 0) {
                  fragment.binding.number.setError("Blank field");
               } else {
                  EditText errorField;
                  String errorMessage;
                  // Numbers shorter than seven characters, such as "12345", are rejected before
                  // the email is examined.
                  if (String.valueOf(fragment.binding.number.getText()).length() < 7) {
                     errorField = fragment.binding.number;
                     errorMessage = "Invalid Phone Number";
                  } else {
                     CharSequence emailText = fragment.binding.email.getText();
                     if (emailText == null || emailText.length() == 0) {
                        errorField = fragment.binding.email;
                        errorMessage = "Blank Email field";
                     } else {
                        CharSequence emailRecheck = fragment.binding.email.getText();
                        if (emailRecheck != null && emailRecheck.length() != 0) {
                           if (String.valueOf(fragment.binding.email.getText()).length() < 10) {
                              errorField = fragment.binding.email;
                              errorMessage = "invalid email";
                           } else if (!StringsKt.contains(String.valueOf(fragment.binding.email.getText()), "@", false)) {
                              errorField = fragment.binding.email;
                              errorMessage = "Your email should contain @";
                           } else {
                              CharSequence passwordText = fragment.binding.password.getText();
                              if (passwordText == null || passwordText.length() == 0) {
                                 errorField = fragment.binding.password;
                                 errorMessage = "Blank Password field";
                              } else {
                                 // Number, email and password are all valid at this point, but an
                                 // invalid name still blocks the request.
                                 if (String.valueOf(fragment.binding.password.getText()).length() >= 6) {
                                    // the name field already shows its error
                                    if (!nameValid) {
                                       return;
                                    }
                                    fragment.setUiEnabled(false);
                                    final AuthViewModel viewModel = fragment.getViewModel();
                                    // RegisterAuthListener receives the name, email and number
                                    // along with the view model, for use once the account task
                                    // completes.
                                    viewModel.auth.createUserWithEmailAndPassword(emailInputText, password)
                                          .addOnCompleteListener(TaskExecutors.MAIN_THREAD, (OnCompleteListener) new RegisterAuthListener(viewModel, name, emailInputText, number));
                                    // This mirrors the login observation but relays events through
                                    // AuthEventRelay.
                                    FlowLiveDataConversions.asLiveData(FlowKt.receiveAsFlow(fragment.getViewModel().getEventChannel()))
                                          .observe(fragment.getViewLifecycleOwner(), new AuthEventRelay<>(fragment));
                                    return;
                                 }
                                 errorField = fragment.binding.password;
                                 errorMessage = "password should not be < 6 chars";
                              }
                           }
                        } else {
                           errorField = fragment.binding.email;
                           errorMessage = "Blank Email field";
                        }
                     }
                  }
                  errorField.setError(errorMessage);
               }
            } else {
               // No message is shown when the fragment has no activity.
               final FragmentActivity activity = ((FragmentAuth) owner).getActivity();
               if (activity != null) {
                  String message = ((FragmentAuth) owner).getString(R.string.internetError);
                  ConnectionUtils.showMessage(activity, message);
               }
            }
            
            break;
         case 2:
            final Context context2 = ((FragmentAuth) owner).getContext();
   
            if (ConnectionUtils.isNetworkAvailable(context2 != null ? context2.getApplicationContext() : null)) {
               final FragmentAuth auth = ((FragmentAuth) owner);
               // Because startActivityForResult is called on the fragment, the result returns to
               // the fragment tagged with signInRequestCode.
               final Intent signInIntent = auth.mGoogleSignInClient.getSignInIntent();
               auth.startActivityForResult(signInIntent, auth.signInRequestCode);
            } else {
               final FragmentActivity activity = ((FragmentAuth) owner).getActivity();
               if (activity != null) {
                  String message = ((FragmentAuth) owner).getString(R.string.internetError);
                  ConnectionUtils.showMessage(activity, message);
               }
            }
            break;
         case 3: {
            final FragmentAuth fragment = (FragmentAuth) owner;
            final Button labelButton;
            final String label;
            // A visible name field means registration mode, so this switches to login: both extra
            // fields are hidden, submit is labelled login, and the mode button is labelled
            // register.
            if (FragmentAuth.getBinding(fragment).nameLayout.getVisibility() != 8) {
               FragmentAuth.getBinding(fragment).nameLayout.setVisibility(View.GONE);
               FragmentAuth.getBinding(fragment).numberLayout.setVisibility(View.GONE);
               FragmentAuth.getBinding(fragment).submitBtn.setText(fragment.getString(R.string.login_now));
               labelButton = FragmentAuth.getBinding(fragment).passwordLoginBtn;
               label = fragment.getString(R.string.register_now);
            } else {
               if (FragmentAuth.getBinding(fragment).nameLayout.getVisibility() != 8) {
                  return;
               }
               // Showing these fields is what makes action 1 create an account instead of signing
               // in.
               FragmentAuth.getBinding(fragment).nameLayout.setVisibility(View.VISIBLE);
               FragmentAuth.getBinding(fragment).numberLayout.setVisibility(View.VISIBLE);
               FragmentAuth.getBinding(fragment).submitBtn.setText(fragment.getString(R.string.register_now));
               labelButton = FragmentAuth.getBinding(fragment).passwordLoginBtn;
               label = fragment.getString(R.string.login_now);
            }
            // The mode button always offers the mode that is not currently shown.
            labelButton.setText(label);
            break;
         }
         
         default:
            // Any action code outside 0 to 3 throws a NullPointerException on click.
            throw null;
      }
      
   }
   
}
