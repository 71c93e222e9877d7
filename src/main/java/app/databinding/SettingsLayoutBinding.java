/*
 * Binds the settings screen, where the only live value is the font size. Setting the text-size
 * model, or a change to its fontSizeData LiveData, marks a dirty bit and requests a rebind.
 * executeBindings then re-registers the LiveData and writes the size both as a label ending in "
 * sp" and as the seek bar progress. The other views are only located by id and kept as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.settings.SettingsViewModel;

public class SettingsLayoutBinding extends SettingsLayoutBindingBase  {

    /**
     * Maps view ids to binding slots 3 to 25, for views that get a field but no bound value.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 fontSizeData changed, 0x2 model replaced and 0x8 full rebind. Every bit
     * starts set until invalidateAll narrows the value to 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCon, 3);
        sViewsWithIds.put(R.id.navIcon, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.closeSettings, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.seekCon, 8);
        sViewsWithIds.put(R.id.detail, 9);
        sViewsWithIds.put(R.id.view0, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.guidelineEnd, 12);
        sViewsWithIds.put(R.id.guidelineStart, 13);
        sViewsWithIds.put(R.id.searchSettings, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.chipGroup, 16);
        sViewsWithIds.put(R.id.numberChip, 17);
        sViewsWithIds.put(R.id.titleChip, 18);
        sViewsWithIds.put(R.id.bodyChip, 19);
        sViewsWithIds.put(R.id.notifSettings, 20);
        sViewsWithIds.put(R.id.view4, 21);
        sViewsWithIds.put(R.id.dr, 22);
        sViewsWithIds.put(R.id.dailyReflection, 23);
        sViewsWithIds.put(R.id.ip, 24);
        sViewsWithIds.put(R.id.importantPost, 25);
    }

    public SettingsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 26 slots and no included layouts: slot 0 is the root, and slots 1 and 2 are the
        // seek bar and label that receive values.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private SettingsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the fontSizeData observer, registered as id 0.
        super(bindingComponent, root, 1,
                (Chip) bindings[19],
                (ChipGroup) bindings[16],
                (ImageView) bindings[6],
                (SwitchCompat) bindings[23],
                (TextView) bindings[9],
                (MaterialTextView) bindings[22],
                (Guideline) bindings[12],
                (Guideline) bindings[13],
                (ConstraintLayout) bindings[3],
                (SwitchCompat) bindings[25],
                (MaterialTextView) bindings[24],
                (ShapeableImageView) bindings[4],
                (NestedScrollView) bindings[7],
                (TextView) bindings[20],
                (Chip) bindings[17],
                (MaterialTextView) bindings[14],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[2],
                (AppCompatSeekBar) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[11],
                (Chip) bindings[18],
                (View) bindings[10],
                (View) bindings[15],
                (View) bindings[21]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used to find the three bound views, then lets
        // DataBindingUtil.getBinding(root) return this binding.
        this.rootLayout.setTag(null);
        this.textSizeLabel.setTag(null);
        this.textSizeSeekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Swaps the flags under the lock the setters use, so a change during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel textSizeModel = this.textSizeModel;
        // 0xb combines the fontSizeData, model and full-rebind bits; every value below depends on
        // one of them.
        long textSizeDirty = dirtyFlags & 0xbL;
        int textSizeSeekBarMax = 0;
        String textSizeLabelJavaLangStringRSp = null;

        if (textSizeDirty != 0L) {
            LiveData<Integer> fontSizeData;
            if (textSizeModel != null) {
                fontSizeData = textSizeModel.fontSizeData;
            } else {
                fontSizeData = null;
            }
            // Points observer slot 0 at the current model's LiveData, or removes it when the model
            // is null, so later size changes set bit 0x1.
            updateLiveDataRegistration(0, fontSizeData);

            // Example: a value of 18 gives progress 18 and the label "18 sp"; a null model or
            // value unboxes to 0 and gives "0 sp".
            textSizeSeekBarMax = ViewDataBinding.safeUnbox(fontSizeData != null ? fontSizeData.getValue() : null);
            String textSizeModelFontSizeDataJavaLangString = Integer.toString(textSizeSeekBarMax);

            textSizeLabelJavaLangStringRSp = textSizeModelFontSizeDataJavaLangString + " sp";
        }
        if (textSizeDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSizeLabel,
                    textSizeLabelJavaLangStringRSp);
            // The seek bar receives the font size itself as its progress, and a progress above the
            // bar's max is clamped to that max.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.textSizeSeekBar, textSizeSeekBarMax);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since the layout has no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because the 0xb mask includes it.
            this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the only variable id this layout accepts; any other id returns false.
        if (17 == variableId) {
            setTextSizeModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTextSizeModelFontSizeData((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTextSizeModelFontSizeData(LiveData TextSizeModelFontSizeData, int fieldId) {
        // Only fieldId 0, the id that LiveData changes arrive with, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setTextSizeModel(SettingsViewModel textSizeModel) {
        // Marks 0x2 so the next pass re-reads fontSizeData from the new model;
        // notifyPropertyChanged(17) tells observers of this binding that the variable changed.
        this.textSizeModel = textSizeModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
