/*
 * Fills the player bar's views from the 24-slot array that mapBindings builds, and keeps its own
 * dirty bits. A full refresh, bit 0x40, attaches click listeners to the icon and title and sets
 * the icon's checked state from a null value, which unboxes to false. It also writes a text size
 * of 0 to the duration text as "0 sp" and to the seek bar. The onFieldChange handlers set bits 0x1
 * and 0x2, but executeBindings registers null under both ids, so no LiveData stays observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.imageview.ShapeableImageView;

public class PlayerBarBindingImpl extends PlayerBarBinding implements PositionClickListener.OnItemClickListener {

    /**
     * Slots 5 to 23 are views found by id. Slots 0 to 4 are the root, seek bar, duration text,
     * icon and title, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCon, 5);
        sViewsWithIds.put(R.id.navIcon, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.sizeCon, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.contentCon, 11);
        sViewsWithIds.put(R.id.contentConn, 12);
        sViewsWithIds.put(R.id.shareIV, 13);
        sViewsWithIds.put(R.id.shareTV, 14);
        sViewsWithIds.put(R.id.shareDIV, 15);
        sViewsWithIds.put(R.id.downloadIV, 16);
        sViewsWithIds.put(R.id.downloadTV, 17);
        sViewsWithIds.put(R.id.downloadDIV, 18);
        sViewsWithIds.put(R.id.whatsapp, 19);
        sViewsWithIds.put(R.id.whatsappTV, 20);
        sViewsWithIds.put(R.id.textSizeDIV, 21);
        sViewsWithIds.put(R.id.guidelineStart, 22);
        sViewsWithIds.put(R.id.guidelineEnd, 23);
    }

    // listeners
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback10;

    public PlayerBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots, and no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private PlayerBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two registration ids, 0 and 1, used in executeBindings.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[18]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (Guideline) bindings[23]
                , (Guideline) bindings[22]
                , (ConstraintLayout) bindings[5]
                , (ShapeableImageView) bindings[6]
                , (View) bindings[15]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[2]
                , (View) bindings[21]
                , (SeekBar) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (ImageView) bindings[19]
                , (TextView) bindings[20]);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new PositionClickListener(this, 2);
        mCallback10 = new PositionClickListener(this, 1);
        // Only 0x40 is set, and both masks, 0x49 and 0x52, contain it, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected; this binding accepts none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextSize((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextSize(LiveData ViewModelTextSize, int fieldId) {
        // Only a whole-value change, field id 0, sets the bit; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(LiveData ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x49 includes the full-refresh bit 0x40 and the text size bit 0x1.
        long textSizeFlags = dirtyFlags & 0x49L;
        boolean viewModelChecked = false;
        int viewModelTextSize;
        java.lang.String viewModelTextSizeLabel;

        if (textSizeFlags != 0) {
            // the bound text size source is always null here
            updateLiveDataRegistration(0, null);
            viewModelTextSize = safeUnbox((java.lang.Integer) null);
            // safeUnbox gives 0, so this builds "0" + " sp" = "0 sp". Outside this branch, the
            // label stays null and nothing is written.
            viewModelTextSizeLabel = Integer.toString(viewModelTextSize) + " sp";
        } else {
            viewModelTextSize = 0;
            viewModelTextSizeLabel = null;
        }
        // 0x52 includes the full-refresh bit 0x40 and the checked bit 0x2. safeUnbox of null gives
        // false, so the icon is bound as unchecked.
        long checkedFlags = dirtyFlags & 0x52L;
        if (checkedFlags != 0) {
            // the bound checked state source is always null here
            updateLiveDataRegistration(1, null);
            viewModelChecked = safeUnbox((java.lang.Boolean) null);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            this.iconImage.setOnClickListener(mCallback10);
            this.titleText.setOnClickListener(mCallback9);
        }
        if (checkedFlags != 0) {
            BindingAdapters.setCheckedState(this.iconImage, viewModelChecked);
        }
        // The label and the progress come from the same text size value, so the duration text
        // always matches the seek bar position set here.
        if (textSizeFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelTextSizeLabel);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, viewModelTextSize);
        }
    }

    // callback impls

    @Override
    public final void onItemClick(int position, android.view.View view) {
        _internalCallbackOnClick(position, view);
    }

    /**
     * The body is empty, so a click on the icon or the title has no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text size
        flag 1 (0x2L): checked state
        flag 6 (0x40L): null
    flag mapping end*/
}
