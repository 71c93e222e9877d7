/*
 * Keeps a profile form in step with an AuthViewModel by observing its loggedIn and user LiveData.
 * It fills two text inputs with the user's username and phone number and a status text with the
 * login state. LiveData changes reach onFieldChange and set bit 0x1 or 0x2, a new view model
 * (setEditViewModel or variable id 18) sets 0x4, and invalidateAll replaces the bits with 0x8.
 * executeBindings then consumes the bits, re-points both observers at the current model's LiveData
 * and touches only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.authentication.UserModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.AuthViewModel;
import app.sort.BindingAdapters;

public class ProfileFormBinding extends AbstractEditBinding {
    // The view model as this class's code names it.
    public AuthViewModel editViewModel;

    /**
     * Only slots 5 to 14 are located through this id map; slots 0 to 4 are the views whose tags
     * the constructor clears.
     */
    public static final SparseIntArray viewIdIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.loadingContact, 5);
        viewIdIndexMap.put(R.id.titleTextCard, 6);
        viewIdIndexMap.put(R.id.loginNowBtn, 7);
        viewIdIndexMap.put(R.id.fname, 8);
        viewIdIndexMap.put(R.id.subjectInput, 9);
        viewIdIndexMap.put(R.id.subjectInputt, 10);
        viewIdIndexMap.put(R.id.subject, 11);
        viewIdIndexMap.put(R.id.albumInput, 12);
        viewIdIndexMap.put(R.id.body, 13);
        viewIdIndexMap.put(R.id.submitPost, 14);
    }

    public final NestedScrollView rootScrollView;
    /**
     * The initial -1 marks everything dirty but is overwritten with 0x8 by invalidateAll in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdIndexMap));
    }

    // Receives the views mapped from the root so they can be handed to the super constructor.
    private ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 reserves observer slots: 0 for loggedIn and 1 for user, the same numbers used by
        // updateLiveDataRegistration and the onFieldChange switch.
        super(bindingComponent, view, 2,
                (TextInputLayout) bindings[12], (EditText) bindings[13], (ConstraintLayout) bindings[1], (TextInputLayout) bindings[8], (View) bindings[5], (MaterialButton) bindings[7], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (TextInputEditText) bindings[11], (TextInputLayout) bindings[9], (TextInputLayout) bindings[10], (MaterialButton) bindings[14], (TextView) bindings[2], (MaterialCardView) bindings[6]);
        this.rootLayout.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.titleInput.setTag(null);
        this.lyricsInput.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Called for observer slot 0; fieldId 0 signals a whole-value change, and the true result
     * makes the base class request a rebind.
     */
    private boolean updateLiveDataRegistrationView(LiveData<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataRegistrationView1(LiveData<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // The swap happens under the lock so that a bit set concurrently lands in the next
            // pass rather than being cleared unseen.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        AuthViewModel editViewModelObj = this.editViewModel;
        String viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetName = null;
        Boolean loggedIn;
        String viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber;

        // 0xd (0x1|0x4|0x8) selects the loggedIn work and 0xe (0x2|0x4|0x8) selects the user work.
        // Example: a loggedIn change alone gives flags 0x1, so 0x1&0xd is 1 and the status text
        // updates, while 0x1&0xe is 0 and the inputs are untouched.
        if ((dirtyFlagsLocal & 0xfL) != 0L) {
            if ((dirtyFlagsLocal & 0xdL) != 0L) {
                LiveData viewModelLoggedIn;
                if (editViewModelObj != null) {
                    viewModelLoggedIn = editViewModelObj.loggedIn;
                } else {
                    viewModelLoggedIn = null;
                }
                // Re-registers slot 0 against whatever LiveData the current model holds; a null
                // model yields null here, which removes the previous observer.
                updateLiveDataRegistration(0, viewModelLoggedIn);
                if (viewModelLoggedIn != null) {
                    // May be null before the LiveData is first set, and that null is handed to
                    // setLoggedInStatus unchanged.
                    loggedIn = (Boolean) viewModelLoggedIn.getValue();
                } else {
                    loggedIn = null;
                }
            } else {
                loggedIn = null;
            }
            if ((dirtyFlagsLocal & 0xeL) != 0L) {
                LiveData viewModelUser;
                if (editViewModelObj != null) {
                    viewModelUser = editViewModelObj.user;
                } else {
                    viewModelUser = null;
                }
                updateLiveDataRegistration(1, viewModelUser);
                UserModel viewModelUserValue;
                if (viewModelUser != null) {
                    viewModelUserValue = (UserModel) viewModelUser.getValue();
                } else {
                    viewModelUserValue = null;
                }
                // When the user value is null, the name and phone strings both remain null, and
                // the inputs receive null text.
                if (viewModelUserValue != null) {
                    viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetName = viewModelUserValue.getUsername();
                    viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber = viewModelUserValue.getPhoneNumber();
                } else {
                    viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber = null;
                }
            } else {
                viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber = null;
            }
        } else {
            viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber = null;
            loggedIn = null;
        }
        if ((dirtyFlagsLocal & 0xeL) != 0L) {
            // The adapter skips the call when the new text has the same contents as the field, so
            // unchanged values don't rewrite the inputs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyricsInput, viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber);
        }
        if ((dirtyFlagsLocal & 0xdL) != 0L) {
            BindingAdapters.setLoggedInStatus(this.statusText, loggedIn);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, since 0x8 falls in both masks and forces every view to
            // rebind.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setEditViewModel((AuthViewModel) variable);
            return true;
        }
        // Ids other than 18 are rejected with false, meaning this layout declares no such
        // variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateLiveDataRegistrationView((LiveData<?>) object, fieldId);
            case 1:
                return updateLiveDataRegistrationView1((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setEditViewModel(AuthViewModel EditViewModel) {
        this.editViewModel = EditViewModel;
        synchronized (this) {
            // Because 0x4 is in both masks, replacing the model makes the next pass read both
            // LiveData fields from it and move both observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
