/*
 * Holds the views of an edit or sign-in form as public final fields, plus a public AuthViewModel
 * field and the abstract setter a concrete binding uses to fill it. The constructor keeps nine of
 * the fourteen views it receives and renames most of them. It also exposes the send button a
 * second time, as submitPost.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractEditBinding extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final MaterialButton submitPost;
    /**
     * Not final, unlike the views; it stays null until something assigns it, for example a
     * setEditViewModel implementation.
     */
    public AuthViewModel mEditViewModel;
    public final EditText editText;
    public final ConstraintLayout rootLayout;
    public final View separator;
    public final MaterialButton loginNowBtn;
    public final TextInputEditText titleInput;
    public final TextInputEditText lyricsInput;
    public final TextInputEditText searchInput;
    public final MaterialButton sendButton;
    public final TextView statusText;

    public AbstractEditBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextInputLayout auth,
            EditText confirmEtEdt,
            ConstraintLayout coordinatorLayout,
            TextInputLayout etEdt,
            View separator,
            MaterialButton submitEdt,
            TextInputEditText tiEdt,
            TextInputEditText tiEdt1,
            TextInputEditText tiEdt2,
            TextInputLayout tilEdt,
            TextInputLayout tilEdt2,
            MaterialButton sendButton,
            TextView statusEdt,
            MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the EditText, the three TextInputEditTexts, the two buttons, the separator, the
        // status text and the root are kept. The four TextInputLayouts and the card view are
        // passed in but not stored.
        this.editText = confirmEtEdt;
        this.rootLayout = coordinatorLayout;
        this.separator = separator;
        this.loginNowBtn = submitEdt;
        this.titleInput = tiEdt;
        this.lyricsInput = tiEdt1;
        this.searchInput = tiEdt2;
        this.sendButton = sendButton;
        this.statusText = statusEdt;
        // Set after sendButton, so both fields reference the same MaterialButton.
        this.submitPost = this.sendButton;
    }

    public abstract void setEditViewModel(AuthViewModel editViewModel);

}
