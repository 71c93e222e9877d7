/*
 * Binds a profile form to an AuthViewModel by observing two of its LiveData fields, loggedIn and
 * user. It writes the user's username and phone number into two text inputs and the login state
 * into a status text. Changes arrive as dirty bits: onFieldChange sets 0x1 or 0x2 when an observed
 * LiveData changes, setEditViewModel (called directly or as variable id 18) sets 0x4, and
 * invalidateAll replaces all bits with 0x8. executeBindings consumes the bits, re-registers each
 * observer against the current view model and updates only the views whose inputs changed.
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

public class ProfileFormAltBinding extends AbstractEditBinding {
    // The view model as this class's code names it.
    public AuthViewModel editViewModel;

    /**
     * Slots 5 to 14 are located by id; slots 0 to 4 are not listed and are the views whose tags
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
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long dirtyFlags = -1L;

    public ProfileFormAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdIndexMap));
    }

    // Receives the views mapped from the root so they can be handed to the super constructor.
    private ProfileFormAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields: slot 0 tracks loggedIn and slot 1 tracks user, matching the ids passed
        // to updateLiveDataRegistration and dispatched in onFieldChange.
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
     * A fieldId of 0 means the LiveData value as a whole changed; returning true lets the base
     * class schedule a rebind.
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
            // Copying and clearing under the lock keeps a bit that another thread sets during this
            // pass for the next pass, instead of losing it.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        AuthViewModel editViewModelObj = this.editViewModel;
        String viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetName = null;
        Boolean loggedIn;
        String viewModelUserVComTalvirelMethodistHymnbookAuthenticationUserModelGetPhoneNumber;

        // The masks are 0xd for loggedIn, a new model or an invalidate (0x1|0x4|0x8), and 0xe for
        // user, a new model or an invalidate (0x2|0x4|0x8). Example: if only the user LiveData
        // changes, the flags are 0x2. Then 0x2&0xd is 0, so the status text is left alone, and
        // 0x2&0xe is 2, so both inputs are refreshed.
        if ((dirtyFlagsLocal & 0xfL) != 0L) {
            if ((dirtyFlagsLocal & 0xdL) != 0L) {
                LiveData viewModelLoggedIn;
                if (editViewModelObj != null) {
                    viewModelLoggedIn = editViewModelObj.loggedIn;
                } else {
                    viewModelLoggedIn = null;
                }
                // Moves observer slot 0 to the current LiveData. With a null model it passes null,
                // which drops the old observer, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelLoggedIn);
                if (viewModelLoggedIn != null) {
                    // Null until the LiveData holds a value, and that null reaches
                    // setLoggedInStatus as is.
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
                // With no user, both strings stay null, so both inputs are given null text.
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
            // This adapter returns early when the text equals what the field already shows, so a
            // rebind with an unchanged user leaves the field as it is.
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
            // Assigned, not ORed, because 0x8 lies inside both masks and alone rebinds everything.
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
        // Any other id returns false, telling the caller this layout has no such variable.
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
            // 0x4 is in both masks, so the next pass re-reads both LiveData fields from the new
            // model and re-registers their observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
