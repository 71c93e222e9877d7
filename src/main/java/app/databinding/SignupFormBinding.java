/*
 * Holds the sign-up form's views as public final fields and declares no variables or setters. The
 * constructor receives sixteen views and keeps twelve. It publishes the four text inputs twice:
 * once under email, fullName, number and password, and once under the same names ending in Input.
 * Both names point at one object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignupFormBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final TextInputEditText email;
    public final TextInputEditText fullName;
    public final TextInputEditText number;
    public final TextInputEditText password;

    public final TextInputEditText emailInput;
    public final ImageView closeButton;
    public final MaterialButton googleLoginButton;
    public final TextInputEditText fullNameInput;
    public final TextInputEditText numberInput;
    public final TextInputEditText passwordInput;
    public final MaterialButton passwordLoginButton;
    public final MaterialButton submitButton;
    public final TextInputLayout nameLayout;
    public final TextInputLayout numberLayout;
    public final ConstraintLayout containerLayout;
    public final View loadingView;

    public SignupFormBinding(Object view, View root, int id, ImageView close, ConstraintLayout registrationLayout, ConstraintLayout constraintLayout2, TextInputEditText email, TextInputLayout emailLayout, TextInputEditText fullName, MaterialButton googleLogin, View loadingSignup, TextInputLayout nameLayout2, TextInputEditText number, TextInputLayout numberLayout2, TextInputLayout passLayout, TextInputEditText password, MaterialButton passwordLoginBtn, MaterialCardView regCard, MaterialButton submitBtn) {
        super(view, root, id);
        this.closeButton = close;
        // containerLayout takes registrationLayout, the second argument. The constraintLayout2,
        // emailLayout, passLayout and regCard arguments are not stored.
        this.containerLayout = registrationLayout;
        this.emailInput = email;
        this.fullNameInput = fullName;
        this.googleLoginButton = googleLogin;
        this.loadingView = loadingSignup;
        this.nameLayout = nameLayout2;
        this.numberInput = number;
        this.numberLayout = numberLayout2;
        this.passwordInput = password;
        this.passwordLoginButton = passwordLoginBtn;
        this.submitButton = submitBtn;
        // The short names are assigned after the Input fields, so they copy references that are
        // already set. Assigned earlier, they would read the still-unset final fields and hold
        // null.
        this.email = this.emailInput;
        this.fullName = this.fullNameInput;
        this.number = this.numberInput;
        this.password = this.passwordInput;
    }
}
