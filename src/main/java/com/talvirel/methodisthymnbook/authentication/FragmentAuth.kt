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
import com.google.firebase.auth.GoogleAuthProvider
import com.talvirel.MethodistHymnBookOffline.R
import unnamed.AuthFormClickListener

/**
 * Login and register sheet: email/password sign-in or registration (AuthFormClickListener) and
 * Google sign-in; results come back through the AuthViewModel's events.
 */
class FragmentAuth : BottomSheetDialogFragment() {

    lateinit var binding: SignupFormBinding
    val viewModel: AuthViewModel by activityViewModels()
    lateinit var mGoogleSignInClient: GoogleSignInClient

    /** Request code of the Google sign-in activity result. */
    @JvmField val signInRequestCode = 9001

    companion object {
        @JvmStatic
        fun getBinding(fragment: FragmentAuth): SignupFormBinding = fragment.binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.signup_form, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.closeButton.setOnClickListener(AuthFormClickListener(0, this))
        binding.submitButton.setOnClickListener(AuthFormClickListener(1, this))
        binding.googleLoginButton.setOnClickListener(AuthFormClickListener(2, this))
        binding.passwordLoginButton.setOnClickListener(AuthFormClickListener(3, this))
        return binding.root
    }

    /** Enables the form while no request is running; the loading view shows while it is off. */
    fun setUiEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
        binding.googleLoginButton.isEnabled = enabled
        binding.passwordLoginButton.isEnabled = enabled
        binding.loadingView.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /** Signed in or registered: the sheet closes. */
    fun onAuthSuccess() {
        setUiEnabled(true)
        dismiss()
    }

    /**
     * Google sign-in result: the account signs in to Firebase, then its profile is looked up and,
     * when missing, registered (AuthCompleteListener).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != signInRequestCode) return
        val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (!accountTask.isSuccessful) {
            activity?.showErrorToast("Google sign-in failed: ${accountTask.exception?.message}")
            return
        }
        val account = accountTask.result
        viewModel.auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            .addOnCompleteListener { result ->
                if (!result.isSuccessful) {
                    activity?.showErrorToast("Google sign-in failed: ${result.exception?.message}")
                    return@addOnCompleteListener
                }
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
                viewModel.firestore.collection(AuthViewModel.collectionName)
                    .whereEqualTo("uid", user.uid)
                    .get()
                    .addOnCompleteListener(AuthCompleteListener<Any>(viewModel, user))
                viewModel.loggedIn.value = true
                onAuthSuccess()
            }
    }
}
