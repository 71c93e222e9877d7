/*
 * Binds the native ad layout. mapBindings locates seven ad views by id and the NativeAdView root
 * in slot 0, and all eight are handed to NativeAdBindingBase. No data is bound, so setVariable and
 * onFieldChange return false and executeBindings just clears disFlags. invalidateAll sets disFlags
 * to 1 and requests a rebind, keeping hasPendingBindings true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class NativeAdBindingImpl extends NativeAdBindingBase {

    /**
     * Ids map to slots 1 to 7. With the root in slot 0, the array needs 8 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long disFlags = -1;

    static {
        VIEW_IDS.put(R.id.noticeCardview, 1);
        VIEW_IDS.put(R.id.noticeConstraint, 2);
        VIEW_IDS.put(R.id.ad_headline, 3);
        VIEW_IDS.put(R.id.ad_body, 4);
        VIEW_IDS.put(R.id.ad_media, 5);
        VIEW_IDS.put(R.id.ad_call_to_action, 6);
        VIEW_IDS.put(R.id.ad_store, 7);
    }

    public NativeAdBindingImpl(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 8, null, VIEW_IDS));
    }

    private NativeAdBindingImpl(DataBindingComponent view, View root, Object[] args) {
        // The parent takes the views in its own order. For example, the body in slot 4 comes first
        // and the headline in slot 3 third, and the root NativeAdView in slot 0 is last.
        super(view, root, 0, (TextView) args[4], (MaterialButton) args[6], (TextView) args[3], (MediaView) args[5], (TextView) args[7], (MaterialCardView) args[1], (ConstraintLayout) args[2], (NativeAdView) args[0]);
        nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
