/*
 * Bottom-sheet sign-in form. onCreate sets the sheet style and builds a Google sign-in client that
 * requests the email. onCreateView inflates the form, wraps its views in AuthFormViews and gives
 * its four buttons one click-listener class with ids 0 to 3. The Google activity result is
 * exchanged for a Firebase credential, a UserModel is built from the account and the device info,
 * and the Firestore users are queried by uid. The sheet then marks the user as logged in and
 * closes.
 */
package com.talvirel.methodisthymnbook.authentication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.auth.AuthCompleteListener
import app.auth.AuthViewModel
import app.history.extensions.showErrorToast
import app.databinding.SignupFormBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.GoogleAuthProvider
import com.talvirel.MethodistHymnBookOffline.R
import unnamed.AuthFormClickListener

/**
 * Login and register sheet: email/password sign-in or registration (AuthFormClickListener) and
 * Google sign-in; results come back through the AuthViewModel's events.
 */
class FragmentAuth : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView, so setUiEnabled and getBinding fail if called before the view
     * exists.
     */
    lateinit var form: SignupFormBinding

    /** The form's views under the names AuthFormClickListener reads. */
    lateinit var binding: AuthFormViews
    /**
     * Scoped to the activity, so the auth state and loggedIn outlive this sheet.
     */
    val viewModel: AuthViewModel by activityViewModels()
    lateinit var mGoogleSignInClient: GoogleSignInClient

    /** Request code of the Google sign-in activity result. */
    @JvmField val signInRequestCode = 9001

    companion object {
        /**
         * Static accessor so Java listeners can reach the lateinit views.
         */
        @JvmStatic
        fun getBinding(fragment: FragmentAuth): AuthFormViews = fragment.binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // requestEmail makes the returned account carry the user's email, which is used for
        // UserModel.email.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the dialog fragment adds the root
        // itself.
        form = DataBindingUtil.inflate(inflater, R.layout.signup_form, container, false)
        form.lifecycleOwner = viewLifecycleOwner
        // Built only after form exists, because AuthFormViews reads form's views in its
        // constructor.
        binding = AuthFormViews(form)
        // One listener class handles all four buttons, told apart by id: 0 close, 1 submit, 2
        // Google login, 3 password login.
        form.closeButton.setOnClickListener(AuthFormClickListener(0, this))
        form.submitButton.setOnClickListener(AuthFormClickListener(1, this))
        form.googleLoginButton.setOnClickListener(AuthFormClickListener(2, this))
        form.passwordLoginButton.setOnClickListener(AuthFormClickListener(3, this))
        return form.root
    }

    /** Enables the form while no request is running; the loading view shows while it is off. */
    fun setUiEnabled(enabled: Boolean) {
        // The close button is left enabled, so the sheet can still be closed while a request runs.
        form.submitButton.isEnabled = enabled
        form.googleLoginButton.isEnabled = enabled
        form.passwordLoginButton.isEnabled = enabled
        form.loadingView.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /** Signed in or registered: the sheet closes. */
    fun onAuthSuccess() {
        // Re-enables the form before dismissing, so the loading view is hidden if the same
        // instance is shown again.
        setUiEnabled(true)
        dismiss()
    }

    /**
     * Google sign-in result: the account signs in to Firebase, then its profile is looked up and,
     * when missing, registered (AuthCompleteListener).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are passed to super and ignored here.
        if (requestCode != signInRequestCode) return
        val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
        // On failure the message is interpolated as-is, so a null exception message shows as
        // "null".
        if (!accountTask.isSuccessful) {
            activity?.showErrorToast("Google sign-in failed: ${accountTask.exception?.message}")
            return
        }
        val account = accountTask.result
        // The account's ID token is turned into a Google credential and used to sign in to
        // Firebase.
        viewModel.auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            .addOnCompleteListener { result ->
                if (!result.isSuccessful) {
                    activity?.showErrorToast("Google sign-in failed: ${result.exception?.message}")
                    return@addOnCompleteListener
                }
                // toString() on nullable values turns null into the text "null". For example, an
                // account with no display name is stored with username "null".
                val user = UserModel(
                    username = account.displayName.toString(),
                    email = account.email.toString(),
                    uid = viewModel.auth.currentUser?.uid.toString(),
                    phoneModel = viewModel.deviceInfo.phoneModel,
                    manufacturer = viewModel.deviceInfo.manufacturer,
                    brand = viewModel.deviceInfo.brand,
                    versionCode = viewModel.deviceInfo.versionCode,
                    versionCodeName = viewModel.deviceInfo.versionCodeName
                )
                // The lookup by uid finishes asynchronously, and AuthCompleteListener receives the
                // result together with the user.
                viewModel.firestore.collection(AuthViewModel.collectionName)
                    .whereEqualTo("uid", user.uid)
                    .get()
                    .addOnCompleteListener(AuthCompleteListener<Any>(viewModel, user))
                // loggedIn is set and the sheet closes right away, without waiting for the
                // Firestore lookup to finish.
                viewModel.loggedIn.value = true
                onAuthSuccess()
            }
    }
}

/** The sign-up form's views under the names AuthFormClickListener reads. */
class AuthFormViews(form: SignupFormBinding) {
    @JvmField val email: TextInputEditText = form.emailInput
    @JvmField val password: TextInputEditText = form.passwordInput
    @JvmField val number: TextInputEditText = form.numberInput
    @JvmField val fullName: TextInputEditText = form.fullNameInput
    @JvmField val nameLayout: TextInputLayout = form.nameLayout
    @JvmField val numberLayout: TextInputLayout = form.numberLayout
    @JvmField val submitBtn: MaterialButton = form.submitButton
    @JvmField val passwordLoginBtn: MaterialButton = form.passwordLoginButton
}
