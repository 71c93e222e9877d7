/*
 * Builds, in turn, an email sign-in call, a registration call and the intent for Google sign-in,
 * each from objects the listener already holds: viewModel.firebaseAuth, auth.mGoogleSignInClient
 * and the form's fields. The two request blocks run the same steps in the same order. They differ
 * in the request class, the result listener and the observer then attached to the view model's
 * authEvents.
 */
package unnamed;

/**
 * Firebase Auth and Google sign-in library internals (signInWithEmailAndPassword,
 * createUserWithEmailAndPassword, GoogleSignInClient.getSignInIntent) that were inlined into
 * AuthFormClickListener.onClick; kept verbatim, out of the build: the listener calls the library
 * methods instead.
 */
final class AuthFormClickListenerInternals {
   static void inlined() {
      { // email sign-in
                           final FirebaseAuth firebaseAuth = viewModel.firebaseAuth;
                           l.e.b.c.d.o.s.e(emailInputText);
                           l.e.b.c.d.o.s.e(password);
                           final sg requestDispatcher = firebaseAuth.e;
                           final l.e.e.d firebaseApp = firebaseAuth.a;
                           final String tenantId = firebaseAuth.i;
                           final u0 callback = new u0(firebaseAuth);
                           // The request gets the app and the callback before it is dispatched on
                           // the next lines; the registration block keeps the same order.
                           final dj signInRequest = new sh(emailInputText, password, tenantId);
                           signInRequest.c(firebaseApp);
                           signInRequest.e(callback);
                           final l.e.b.c.l.i signInTask = requestDispatcher.b(signInRequest);
                           // The sign-in listener is built from the view model alone, while the
                           // registration listener also takes the email, number and name.
                           final LoginResultListener loginListener = new LoginResultListener<>(viewModel);
                           ((f0_2) signInTask).c(l.e.b.c.l.k.a, loginListener);
                           b0.r.j.b(c0.c.z.a.d0(fragment.getViewModel().authEvents), null, 0L, 3)
                                 .f(fragment.S(), new AuthEventObserver<>(fragment));
      }

      { // registration
                                    final FirebaseAuth firebaseAuth = viewModel.firebaseAuth;
                                    l.e.b.c.d.o.s.e(emailInputText);
                                    l.e.b.c.d.o.s.e(password);
                                    final sg requestDispatcher = firebaseAuth.e;
                                    final l.e.e.d firebaseApp = firebaseAuth.a;
                                    final String tenantId = firebaseAuth.i;
                                    final u0 callback = new u0(firebaseAuth);
                                    // Same steps as the sign-in block, with the vg request in
                                    // place of sh.
                                    final dj registerRequest = new vg(emailInputText, password, tenantId);
                                    registerRequest.c(firebaseApp);
                                    registerRequest.e(callback);
                                    final l.e.b.c.l.i registerTask = requestDispatcher.b(registerRequest);
                                    final RegisterAuthListener registerListener =
                                          new RegisterAuthListener<>(viewModel, emailInputText, number, name);
                                    ((f0_2) registerTask).c(l.e.b.c.l.k.a, registerListener);
                                    b0.r.j.b(c0.c.z.a.d0(fragment.getViewModel().authEvents), null, 0L, 3)
                                          .f(fragment.S(), new AuthEventRelay<>(fragment));
      }

               final l.e.b.c.b.a.e.a signInClient = auth.mGoogleSignInClient;
               Context clientContext = signInClient.a_4;
               final Intent signInIntent;
               // The lookup subtracts one from c(), so a value of 1 reads index 0 of the table.
               switch (l.e.b.c.b.a.e.h.a_4[signInClient.c() - 1]) {
                  case 1: {
                     GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                     l.e.b.c.b.a.e.c.h.a.a("getFallbackSignInIntent()");
                     signInIntent = l.e.b.c.b.a.e.c.h.a(clientContext, options);
                     // Case 1 sets the APPAUTH_SIGN_IN action, case 2 keeps the built intent as it
                     // is, and the default sets NO_IMPL. Cases 1 and the default each first make a
                     // call with their method's name string.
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
   }
}
