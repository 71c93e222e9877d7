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
import auth.api.internal.dj;
import auth.api.internal.sg;
import auth.api.internal.sh;
import auth.api.internal.vg;
import l.e.b.c.l.f0_2;
import l.e.e.q.u0;

/**
 * One listener class serves several views; action picks the behaviour and owner is cast to the
 * FragmentAuth it belongs to. Only actions 0 to 3 are valid.
 */
public final class AuthFormClickListener implements View.OnClickListener {
   public final int action;
   public final Object owner;

   public AuthFormClickListener(int action, Object owner) {
      this.action = action;
      this.owner = owner;
      
   }
   
   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: ((FragmentAuth) owner).Y0(); break;
         /*submit the login or registration form*/
         case 1:
            final Context context = ((FragmentAuth) owner).F();
   
            // A null context is passed on as null when the fragment is not attached, and the
            // availability check decides what that means.
            if (ConnectionUtils.isNetworkAvailable(context != null ? context.getApplicationContext() : null)) {
               final FragmentAuth fragment = (FragmentAuth) owner;
               // the name and number fields are hidden in login mode
               if (FragmentAuth.getBinding(fragment).nameLayout.getVisibility() == 8
                     && FragmentAuth.getBinding(fragment).numberLayout.getVisibility() == 8) {
                  // In login mode only email and password are checked, in order, and the first
                  // failing field gets the error.
                  final String emailInputText = String.valueOf(fragment.binding.email.getText());
                  final String password = String.valueOf(fragment.binding.password.getText());
                  String errorMessage = "Blank field";
                  EditText errorField;
                  CharSequence emailText = fragment.binding.email.getText();
                  if (emailText == null || emailText.length() == 0) {
                     errorField = fragment.binding.email;
                     errorMessage = "Blank Field";
                  } else if (String.valueOf(fragment.binding.email.getText()).length() < 10) {
                     errorField = fragment.binding.email;
                     errorMessage = "Invalid email";
                  } else if (!e0.x.e.c(String.valueOf(fragment.binding.email.getText()), "@", false, 2)) {
                     errorField = fragment.binding.email;
                     errorMessage = "your email has no @";
                  } else {
                     CharSequence passwordText = fragment.binding.password.getText();
                     if (passwordText == null || passwordText.length() == 0) {
                        errorField = fragment.binding.password;
                     } else {
                        if (String.valueOf(fragment.binding.password.getText()).length() >= 6) {
                           // Inputs are disabled before the request so a second tap cannot send a
                           // second sign-in while this one is pending.
                           fragment.setUiEnabled(false);
                           final AuthViewModel viewModel = fragment.getViewModel();
                           final FirebaseAuth firebaseAuth = viewModel.firebaseAuth;
                           // Both strings must be non-empty here; the checks above already ensure
                           // that.
                           l.e.b.c.d.o.s.e(emailInputText);
                           l.e.b.c.d.o.s.e(password);
                           final sg requestDispatcher = firebaseAuth.e;
                           final l.e.e.d firebaseApp = firebaseAuth.a;
                           final String tenantId = firebaseAuth.i;
                           final u0 callback = new u0(firebaseAuth);
                           // The request carries the tenant id from the FirebaseAuth instance so
                           // sign-in runs against the same tenant the app is set up for.
                           final dj signInRequest = new sh(emailInputText, password, tenantId);
                           signInRequest.c(firebaseApp);
                           signInRequest.e(callback);
                           final l.e.b.c.l.i signInTask = requestDispatcher.b(signInRequest);
                           final LoginResultListener loginListener = new LoginResultListener<>(viewModel);
                           ((f0_2) signInTask).c(l.e.b.c.l.k.a, loginListener);
                           b0.r.j.b(c0.c.z.a.d0(fragment.getViewModel().authEvents), null, 0L, 3)
                                 .f(fragment.S(), new AuthEventObserver<>(fragment));
                           return;
                        }
                        errorField = fragment.binding.password;
                        errorMessage = "password cannot be less than six characters";
                     }
                  }
                  errorField.setError(errorMessage);
                  return;
               }
               
               // Registration mode: the name is checked first but only flagged, so the user sees a
               // name error together with the first error among the other fields.
               final String emailInputText = String.valueOf(fragment.binding.email.getText());
               final String password = String.valueOf(fragment.binding.password.getText());
               final String number = String.valueOf(fragment.binding.number.getText());
               final String name = String.valueOf(fragment.binding.fullName.getText());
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
               if (numberText == null || numberText.length() == 0) {
                  fragment.binding.number.setError("Blank field");
               } else {
                  EditText errorField;
                  String errorMessage;
                  // A phone number of 7 or more characters passes; no digits or format are
                  // checked.
                  if (String.valueOf(fragment.binding.number.getText()).length() < 7) {
                     errorField = fragment.binding.number;
                     errorMessage = "Invalid Phone Number";
                  } else {
                     CharSequence emailText = fragment.binding.email.getText();
                     if (emailText == null || emailText.length() == 0) {
                        errorField = fragment.binding.email;
                        errorMessage = "Blank Email field";
                     } else {
                        // This second emptiness check repeats the one above, so its else branch is
                        // never reached while the text is unchanged.
                        CharSequence emailRecheck = fragment.binding.email.getText();
                        if (emailRecheck != null && emailRecheck.length() != 0) {
                           if (String.valueOf(fragment.binding.email.getText()).length() < 10) {
                              errorField = fragment.binding.email;
                              errorMessage = "invalid email";
                           } else if (!e0.x.e.c(String.valueOf(fragment.binding.email.getText()), "@", false, 2)) {
                              errorField = fragment.binding.email;
                              errorMessage = "Your email should contain @";
                           } else {
                              CharSequence passwordText = fragment.binding.password.getText();
                              if (passwordText == null || passwordText.length() == 0) {
                                 errorField = fragment.binding.password;
                                 errorMessage = "Blank Password field";
                              } else {
                                 if (String.valueOf(fragment.binding.password.getText()).length() >= 6) {
                                    // the name field already shows its error
                                    if (!nameValid) {
                                       return;
                                    }
                                    fragment.setUiEnabled(false);
                                    final AuthViewModel viewModel = fragment.getViewModel();
                                    final FirebaseAuth firebaseAuth = viewModel.firebaseAuth;
                                    l.e.b.c.d.o.s.e(emailInputText);
                                    l.e.b.c.d.o.s.e(password);
                                    final sg requestDispatcher = firebaseAuth.e;
                                    final l.e.e.d firebaseApp = firebaseAuth.a;
                                    final String tenantId = firebaseAuth.i;
                                    final u0 callback = new u0(firebaseAuth);
                                    final dj registerRequest = new vg(emailInputText, password, tenantId);
                                    registerRequest.c(firebaseApp);
                                    registerRequest.e(callback);
                                    final l.e.b.c.l.i registerTask = requestDispatcher.b(registerRequest);
                                    // The number and name are handed to the listener with the
                                    // email so they can be used once the account is created.
                                    final RegisterAuthListener registerListener =
                                          new RegisterAuthListener<>(viewModel, emailInputText, number, name);
                                    ((f0_2) registerTask).c(l.e.b.c.l.k.a, registerListener);
                                    b0.r.j.b(c0.c.z.a.d0(fragment.getViewModel().authEvents), null, 0L, 3)
                                          .f(fragment.S(), new AuthEventRelay<>(fragment));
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
               // Without a network no request is made; the message is shown only if the fragment
               // is still attached to an activity.
               final b0.o.b.e activity = ((FragmentAuth) owner).C();
               if (activity != null) {
                  String message = ((FragmentAuth) owner).R(R.string.internetError);
                  ConnectionUtils.showMessage(activity, message);
               }
            }
            
            break;
         case 2:
            final Context context2 = ((FragmentAuth) owner).F();
   
            if (ConnectionUtils.isNetworkAvailable(context2 != null ? context2.getApplicationContext() : null)) {
               final FragmentAuth auth = ((FragmentAuth) owner);
               final l.e.b.c.b.a.e.a signInClient = auth.mGoogleSignInClient;
               Context clientContext = signInClient.a_4;
               final Intent signInIntent;
               // The sign-in intent depends on which sign-in implementation the client reports;
               // the two fallback cases mark the intent with a distinct action so the result can
               // tell them apart.
               switch (l.e.b.c.b.a.e.h.a_4[signInClient.c() - 1]) {
                  case 1: {
                     GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                     l.e.b.c.b.a.e.c.h.a.a("getFallbackSignInIntent()");
                     signInIntent = l.e.b.c.b.a.e.c.h.a(clientContext, options);
                     signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                     break;
                  }
                  case 2:
                     signInIntent = l.e.b.c.b.a.e.c.h.a(clientContext, (GoogleSignInOptions) signInClient.c_3);
                     break;
                  default: {
                     GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                     l.e.b.c.b.a.e.c.h.a.a("getNoImplementationSignInIntent()");
                     signInIntent = l.e.b.c.b.a.e.c.h.a(clientContext, options);
                     signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                     break;
                  }
               }
               // The result comes back to the fragment under signInRequestCode, which must match
               // the code checked when the result is handled.
               auth.startActivityForResult(signInIntent, auth.signInRequestCode);
            } else {
               final b0.o.b.e activity = ((FragmentAuth) owner).C();
               if (activity != null) {
                  String message = ((FragmentAuth) owner).R(R.string.internetError);
                  ConnectionUtils.showMessage(activity, message);
               }
            }
            break;
         case 3: {
            final FragmentAuth fragment = (FragmentAuth) owner;
            final Button labelButton;
            final String label;
            // Visibility 8 is GONE and 0 is VISIBLE. A visible name field means registration mode,
            // so this switches to login, and the button label offers the other mode.
            if (FragmentAuth.getBinding(fragment).nameLayout.getVisibility() != 8) {
               FragmentAuth.getBinding(fragment).nameLayout.setVisibility(8);
               FragmentAuth.getBinding(fragment).numberLayout.setVisibility(8);
               FragmentAuth.getBinding(fragment).submitBtn.setText(fragment.R(R.string.login_now));
               labelButton = FragmentAuth.getBinding(fragment).passwordLoginBtn;
               label = fragment.R(R.string.register_now);
            } else {
               // This check repeats the condition above and cannot be true here.
               if (FragmentAuth.getBinding(fragment).nameLayout.getVisibility() != 8) {
                  return;
               }
               FragmentAuth.getBinding(fragment).nameLayout.setVisibility(0);
               FragmentAuth.getBinding(fragment).numberLayout.setVisibility(0);
               FragmentAuth.getBinding(fragment).submitBtn.setText(fragment.R(R.string.register_now));
               labelButton = FragmentAuth.getBinding(fragment).passwordLoginBtn;
               label = fragment.R(R.string.login_now);
            }
            labelButton.setText(label);
            break;
         }
         
         default:
            throw null;
      }
      
   }
   
}
