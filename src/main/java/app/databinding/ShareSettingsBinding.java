/*
 * Binds the text-size and share sheet to three view models. The settings font size becomes a label
 * and a seek bar position, the download repository's exists LiveData enables or disables the
 * download button, and clicks on the download button and title view save the share model's current
 * hymn through the favourites model. Dirty bits are 0x1 for font size, 0x2 for exists, 0x8 for the
 * settings model, 0x10 for the download model, 0x20 for the share model and 0x40 for a full
 * invalidate. executeBindings picks its work from masks of these bits and re-registers the two
 * LiveData observers, while clicks read the models at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.favorites.FavViewModel;
import app.hymn.model.HymnEntry;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.settings.SettingsViewModel;
import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

public class ShareSettingsBinding extends MediaPlayerBinding implements PositionClickListener.OnItemClickListener {

    /**
     * Slots 5 to 23 are located by id. Slots 0 to 4 are the root, seek bar, text size view,
     * download button and title view, whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.headerCon, 5);
        viewIdIndexMap.put(R.id.navIcon, 6);
        viewIdIndexMap.put(R.id.textView, 7);
        viewIdIndexMap.put(R.id.close, 8);
        viewIdIndexMap.put(R.id.sizeCon, 9);
        viewIdIndexMap.put(R.id.textView2, 10);
        viewIdIndexMap.put(R.id.contentCon, 11);
        viewIdIndexMap.put(R.id.contentConn, 12);
        viewIdIndexMap.put(R.id.shareIV, 13);
        viewIdIndexMap.put(R.id.shareTV, 14);
        viewIdIndexMap.put(R.id.shareDIV, 15);
        viewIdIndexMap.put(R.id.downloadIV, 16);
        viewIdIndexMap.put(R.id.downloadTV, 17);
        viewIdIndexMap.put(R.id.downloadDIV, 18);
        viewIdIndexMap.put(R.id.whatsapp, 19);
        viewIdIndexMap.put(R.id.whatsappTV, 20);
        viewIdIndexMap.put(R.id.textSizeDIV, 21);
        viewIdIndexMap.put(R.id.guidelineStart, 22);
        viewIdIndexMap.put(R.id.guidelineEnd, 23);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x40.
     */
    public long dirtyFlags = -1L;
    /**
     * Both listeners lead to the same save in onClick. shareClickListener is attached to titleView
     * with source id 2, and textSizeClickListener to downloadButton with source id 1.
     */
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener textSizeClickListener;

    public ShareSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, viewIdIndexMap));
    }

    // Receives the views mapped from the root so they can be handed to the super constructor.
    private ShareSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields: slot 0 observes the font size LiveData and slot 1 the exists LiveData.
        super(bindingComponent, view, 2
                , (ConstraintLayout) bindings[0], (ImageView) bindings[8], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (View) bindings[18], (ImageView) bindings[16], (TextView) bindings[17], (ImageView) bindings[3], (TextView) bindings[4], (Guideline) bindings[23], (Guideline) bindings[22], (ConstraintLayout) bindings[5], (ShapeableImageView) bindings[6], (View) bindings[15], (ImageView) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[9], (TextView) bindings[2], (View) bindings[21], (SeekBar) bindings[1], (TextView) bindings[7], (TextView) bindings[10], (ImageView) bindings[19], (TextView) bindings[20]);
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.titleView.setTag(null);
        this.textSizeView.setTag(null);
        this.textSizeSeekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        shareClickListener = new PositionClickListener(this, 2);
        textSizeClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // Both click sources save the hymn currently shown.

    @Override
    public final void onItemClick(int position, View view) {
        onClick(position, view);
    }

    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                FavViewModel downloadModelObj = downloadModel;
                HymnViewModel shareModelObj = shareModel;
                // Both models are read at click time. If either is missing, or the share model has
                // no current-hymn LiveData, the click does nothing. The LiveData's value may
                // itself be null and is passed to saveHymn unchanged.
                if (downloadModelObj == null || shareModelObj == null) {
                    return;
                }
                LiveData shareModelCurrentHymnLive = shareModelObj.getCurrentHymnLive();
                if (shareModelCurrentHymnLive == null) {
                    return;
                }
                downloadModelObj.saveHymn((HymnEntry) shareModelCurrentHymnLive.getValue());
                break;
            }
            case 2: {
                // The same save as source 1, here for a click on the title view.
                FavViewModel downloadModelObj = downloadModel;
                HymnViewModel shareModelObj = shareModel;
                if (downloadModelObj == null || shareModelObj == null) {
                    return;
                }
                LiveData shareModelCurrentHymnLive = shareModelObj.getCurrentHymnLive();
                if (shareModelCurrentHymnLive == null) {
                    return;
                }
                downloadModelObj.saveHymn((HymnEntry) shareModelCurrentHymnLive.getValue());
                break;
            }
        }
    }

    /**
     * Observer slot 0 (font size) changed as a whole; returning true makes the base class schedule
     * a rebind.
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
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModelObj = settingsViewModel;
        FavViewModel downloadModelObj = downloadModel;
        // 0x49 is 0x1|0x8|0x40: the font size value changed, the settings model was replaced, or a
        // full invalidate ran. Example: setSettingsModel sets 0x8, and 0x8&0x49 is 8, so the label
        // and seek bar refresh. Meanwhile 0x8&0x52 is 0, so the button's enabled state is left
        // alone.
        long textSizeDirtyFlags = 0x49L & dirtyFlagsLocal;
        Boolean noValue = null;
        boolean downloadButtonEnabled = false;
        int settingsTextSizeValue;
        String settingsTextSizeLabel;

        if (textSizeDirtyFlags != 0L) {
            LiveData<Integer> settingsViewModelTextSize;
            if (settingsViewModelObj != null) {
                settingsViewModelTextSize = settingsViewModelObj.fontSizeData;
            } else {
                settingsViewModelTextSize = null;
            }
            updateLiveDataRegistration(0, settingsViewModelTextSize);
            // safeUnbox turns a null Integer into 0. With no settings model or no value yet, the
            // label reads "0 sp" and progress is 0; a value of 18 gives "18 sp".
            settingsTextSizeValue = ViewDataBinding.safeUnbox(settingsViewModelTextSize != null ? settingsViewModelTextSize.getValue() : null);
            settingsTextSizeLabel = Integer.toString(settingsTextSizeValue) + " sp";
        } else {
            settingsTextSizeValue = 0;
            settingsTextSizeLabel = null;
        }
        // 0x52 is 0x2|0x10|0x40: exists changed, the download model was replaced, or a full
        // invalidate ran.
        long enabledDirtyFlags = 0x52L & dirtyFlagsLocal;
        if (enabledDirtyFlags != 0L) {
            LiveData downloadModelRepositoryEnabled;
            if (downloadModelObj != null) {
                downloadModelRepositoryEnabled = downloadModelObj.getRepository().getExists();
            } else {
                downloadModelRepositoryEnabled = null;
            }
            updateLiveDataRegistration(1, downloadModelRepositoryEnabled);
            // A null Boolean unboxes to false, so the button stays disabled until exists holds
            // true.
            downloadButtonEnabled = ViewDataBinding.safeUnbox(downloadModelRepositoryEnabled != null ? (Boolean) downloadModelRepositoryEnabled.getValue() : noValue);
        }
        // The listeners depend on no variable, so they are attached only on a full invalidate,
        // which the constructor triggers.
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            this.downloadButton.setOnClickListener(this.textSizeClickListener);
            this.titleView.setOnClickListener(this.shareClickListener);
        }
        if (enabledDirtyFlags != 0L) {
            BindingAdapters.setButtonEnabled(this.downloadButton, downloadButtonEnabled);
        }
        if (textSizeDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSizeView, settingsTextSizeLabel);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.textSizeSeekBar, settingsTextSizeValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in both masks and is the listener bit, so this alone rebinds everything.
            dirtyFlags = 0x40L;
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
        // Accepts variable ids 17, 12 and 8. DetailsViewModel has no id here, so it can only
        // arrive through setShareStatus.
        if (17 == variableId) {
            setSettingsModel((SettingsViewModel) variable);
            return true;
        }
        if (12 == variableId) {
            setDownloadModel((FavViewModel) variable);
            return true;
        }
        if (8 == variableId) {
            setShareModel((HymnViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return updateLiveDataRegistrationView((LiveData<?>) object, fieldId);
            case 1 :
                return updateLiveDataRegistrationView1((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSettingsModel(SettingsViewModel SettingsModel) {
        this.settingsViewModel = SettingsModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setDownloadModel(FavViewModel DownloadModel) {
        this.downloadModel = DownloadModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setShareModel(HymnViewModel ShareModel) {
        this.shareModel = ShareModel;
        synchronized (this) {
            // 0x20 is in no mask of executeBindings, so a new share model changes no view and
            // matters only at the next click.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * The argument is not kept, so setDetailsViewModel and setTimerModel have no effect on this
     * binding.
     */
    @Override
    public void setShareStatus(DetailsViewModel ShareStatus) {}
}
