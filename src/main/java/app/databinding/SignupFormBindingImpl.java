/*
 * Builds SignupFormBinding from an inflated layout. mapBindings fills 17 slots, with VIEW_IDS
 * mapping ids to slots 2 to 16. The constructor passes sixteen views to the parent and keeps slot
 * 1 as formLayout. Slots 0 and 1 are absent from VIEW_IDS, so those two layouts are found by their
 * binding tags, which the constructor then clears. No variables exist: setVariable returns false,
 * executeBindings only zeroes disFlags, and invalidateAll sets disFlags to 1 and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupFormBindingImpl extends SignupFormBinding {

    /**
     * Starts at slot 2 because slots 0 and 1 hold the tagged root and form layouts.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long disFlags = -1;
    public final ConstraintLayout formLayout;

    static {
        VIEW_IDS.put(R.id.loadingSignup, 2);
        VIEW_IDS.put(R.id.constraintLayout2, 3);
        VIEW_IDS.put(R.id.close, 4);
        VIEW_IDS.put(R.id.googleLogin, 5);
        VIEW_IDS.put(R.id.passwordLoginBtn, 6);
        VIEW_IDS.put(R.id.regCard, 7);
        VIEW_IDS.put(R.id.nameLayout, 8);
        VIEW_IDS.put(R.id.fullName, 9);
        VIEW_IDS.put(R.id.emailLayout, 10);
        VIEW_IDS.put(R.id.email, 11);
        VIEW_IDS.put(R.id.numberLayout, 12);
        VIEW_IDS.put(R.id.number, 13);
        VIEW_IDS.put(R.id.passLayout, 14);
        VIEW_IDS.put(R.id.password, 15);
        VIEW_IDS.put(R.id.submitBtn, 16);
    }

    public SignupFormBindingImpl(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 17, null, VIEW_IDS));
    }

    private SignupFormBindingImpl(DataBindingComponent view, View root, Object[] args) {
        // args[0] reaches the parent as registrationLayout and becomes containerLayout. The order
        // is the parent's, not slot order: close in slot 4 is first, and the loading view in slot
        // 2 is eighth.
        super(view, root, 0, (ImageView) args[4], (ConstraintLayout) args[0], (ConstraintLayout) args[3], (TextInputEditText) args[11], (TextInputLayout) args[10], (TextInputEditText) args[9], (MaterialButton) args[5], (View) args[2], (TextInputLayout) args[8], (TextInputEditText) args[13], (TextInputLayout) args[12], (TextInputLayout) args[14], (TextInputEditText) args[15], (MaterialButton) args[6], (MaterialCardView) args[7], (MaterialButton) args[16]);
        containerLayout.setTag(null);
        formLayout = (ConstraintLayout) args[1];
        formLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            disFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return disFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            disFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
