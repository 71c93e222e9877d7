/*
 * Binds the player screen's views to five view models and keeps them current. Each setter stores a
 * model, marks that model's dirty bit and requests a rebind. LiveData changes reach onFieldChange
 * and mark the bit of that field. executeBindings takes and clears the bits under the lock. It
 * then re-reads and re-registers only the LiveData whose masks overlap those bits, pushes the
 * values into the views and into the included bottom_option binding, and executes that binding in
 * the same pass. Clicks on three icons come back through onItemClick and act on the player or
 * timer model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AdsModel;
import app.favorites.FavViewModel;
import app.history.HistoryDao;
import app.hymn.model.HymnEntry;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.hymn.viewmodel.PlayerViewModel;
import app.settings.SettingsViewModel;
import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

/**
 * Implements the click callback so each PositionClickListener built in the constructor routes to
 * onItemClick with its own id.
 */
public class PlayerLayoutBinding extends PlayerLayoutBindingBase implements PositionClickListener.OnItemClickListener {

    /**
     * Describes the one included layout: inside the view at slot 0 (the root), the bottom_option
     * layout fills slot 12 of the 24-entry bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to binding slots 13 to 23, for views that get a field but no bound value.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each listener is built once in the constructor and attached in executeBindings; the ids 2, 3
     * and 1 select the case in onItemClick.
     */
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener sleepClickListener;
    public final View.OnClickListener playPauseClickListener;
    /**
     * Dirty bits 0x1 to 0x200 follow local field ids 0 to 9 (id 2 is the included binding, the
     * rest are LiveData). The remaining bits are 0x400 timerModel, 0x800 textSizeModel2, 0x1000
     * playerModel, 0x2000 hymnModel, 0x4000 itemModel and 0x8000 full rebind. Every bit starts set
     * until the constructor's invalidateAll narrows the value to 0x8000.
     */
    public long dirtyFlags = -1L;

    static {
        // The 24 slots are: 0 the root, 1 to 11 the views whose tags the constructor clears, 12
        // the include, and 13 to 23 the id-only views.
        includes = new ViewDataBinding.IncludedLayouts(24);
        includes.setIncludes(
                0,
                new String[]{"bottom_option"},
                new int[]{12},
                new int[]{R.layout.bottom_option}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.ad_frame, 14);
        sViewsWithIds.put(R.id.lyricsCardview, 15);
        sViewsWithIds.put(R.id.headContainer, 16);
        sViewsWithIds.put(R.id.prevIcon, 17);
        sViewsWithIds.put(R.id.nextIcon, 18);
        sViewsWithIds.put(R.id.popBack, 19);
        sViewsWithIds.put(R.id.hymnNumDivider, 20);
        sViewsWithIds.put(R.id.iconsCon, 21);
        sViewsWithIds.put(R.id.settings, 22);
        sViewsWithIds.put(R.id.view_id, 23);
    }

    public PlayerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 24-entry array by slot, using includes
        // and sViewsWithIds; the private constructor then casts each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, sViewsWithIds));
    }

    private PlayerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, matching the ids 0 to 9 that onFieldChange handles.
        super(bindingComponent, root, 10,
                (FrameLayout) bindings[14],
                (MediaPlayerBinding) bindings[12],
                (ConstraintLayout) bindings[13],
                (TextView) bindings[11],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[16],
                (TextView) bindings[10],
                (MaterialTextView) bindings[8],
                (View) bindings[20],
                (MaterialTextView) bindings[7],
                (ConstraintLayout) bindings[21],
                (MaterialCardView) bindings[15],
                (ImageView) bindings[18],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[19],
                (ImageView) bindings[17],
                (ImageView) bindings[3],
                (ImageView) bindings[9],
                (ImageView) bindings[22],
                (TextView) bindings[4],
                (SeekBar) bindings[5],
                (View) bindings[23]
        );
        // Links the included binding to this one as its container, so its rebind requests are
        // routed through this binding.
        if (this.bottomOption != null) {
            this.setContainedBinding(bottomOption);
        }
        // Clears the tags mapBindings used to locate these views, leaving each tag free for other
        // code.
        this.hymnNumber.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.endTime.setTag(null);
        this.startTime.setTag(null);
        this.titleText.setTag(null);
        this.lyricsText.setTag(null);
        this.playPauseIcon.setTag(null);
        this.iconsContainer.setTag(null);
        this.skipIcon.setTag(null);
        this.timerIcon.setTag(null);
        this.importantText.setTag(null);
        this.progressBar.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        this.nextClickListener = new PositionClickListener(this, 2);
        this.sleepClickListener = new PositionClickListener(this, 3);
        this.playPauseClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind; no value reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position is the id given to each PositionClickListener in the constructor: 1 is
        // play/pause, 2 the skip icon, 3 the timer icon.
        switch (position) {
            case 1: {
                // play/pause
                PlayerViewModel playerModel = this.playerModel;
                // A click before setPlayerModel has run, or after it was set to null, does
                // nothing.
                boolean playerModelJavaLangObjectNull = (playerModel) != (null);
                if (playerModelJavaLangObjectNull) {
                    playerModel.togglePlayback();
                }
                break;
            }
            case 2: {
                // stop playback and reset the progress and time text
                PlayerViewModel playerModel = this.playerModel;
                boolean playerModelJavaLangObjectNull = (playerModel) != (null);
                if (playerModelJavaLangObjectNull) {
                    playerModel.stopAndReset();
                    // Both fields are observed LiveData, so these writes mark bits 0x40 and 0x10
                    // and rebind the seek bar progress and the importantText view.
                    playerModel.currentProgress.setValue(0);
                    playerModel.currentTimeText.setValue("0:0");
                }
                break;
            }
            case 3: {
                DetailsViewModel timerModel = this.timerModel;
                boolean timerModelJavaLangObjectNull = (timerModel) != (null);
                if (timerModelJavaLangObjectNull) {
                    timerModel.setLoading(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock the setters use, so a change arriving during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailsViewModel timerModel = this.timerModel;
        SettingsViewModel textSizeModel2 = this.textSizeModel2;
        PlayerViewModel playerModel = this.playerModel;
        FavViewModel hymnModel = this.hymnModel;
        HymnViewModel itemModel = this.itemModel;

        Integer timerModelHymnCountJavaLangInteger;
        // 0x8480 combines the full-rebind bit, timerModel (0x400) and its hymnCount (0x80); that
        // count is what later sets the lyrics text size.
        if ((dirtyFlags & 0x8480L) != 0L) {
            LiveData<Integer> hymnCount;
            if (timerModel != null) {
                hymnCount = timerModel.hymnCount;
            } else {
                hymnCount = null;
            }
            // Points the observer for local field 7 at the current model's LiveData, or drops it
            // when the model is null, so later hymnCount changes come back as bit 0x80.
            updateLiveDataRegistration(7, hymnCount);
            if (hymnCount != null) {
                timerModelHymnCountJavaLangInteger = hymnCount.getValue();
            } else {
                timerModelHymnCountJavaLangInteger = null;
            }
        } else {
            timerModelHymnCountJavaLangInteger = null;
        }

        Drawable playPauseIconAndroidDrawableDrawable;
        Boolean playerModelIsLoadingJavaLangBoolean;
        String startTimeCharSequence;
        int progressBarMax;
        int progressBarProgress;
        String viewModelCurrentTimeTextJavaLangStringSettingsStartTimeCharSequence;
        // 0x935a combines every bit that reads from playerModel: the full rebind, playerModel
        // itself and its six LiveData fields. When none is set, every value keeps its empty
        // default.
        if ((dirtyFlags & 0x935aL) != 0L) {
            if ((dirtyFlags & 0x9002L) != 0L) {
                LiveData isPlaying;
                if (playerModel != null) {
                    isPlaying = playerModel.isPlayingLive;
                } else {
                    isPlaying = null;
                }
                updateLiveDataRegistration(1, isPlaying);
                // safeUnbox turns a missing model or a null value into false, so the icon falls
                // back to the play drawable.
                boolean isPlayingJavaLangBoolean = ViewDataBinding.safeUnbox(isPlaying != null ? (Boolean) isPlaying.getValue() : null);
                if ((dirtyFlags & 0x9002L) != 0L) {
                    if (isPlayingJavaLangBoolean) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The pause drawable shows while playing and the play drawable otherwise; both
                // load through AppCompatResources so vector drawables work on older platforms.
                playPauseIconAndroidDrawableDrawable = isPlayingJavaLangBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseIcon.getContext(), R.drawable.pause) : androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseIcon.getContext(), R.drawable.play);
            } else {
                playPauseIconAndroidDrawableDrawable = null;
            }
            if ((dirtyFlags & 0x9008L) != 0L) {
                LiveData isLoading;
                if (playerModel != null) {
                    isLoading = playerModel.isLoading;
                } else {
                    isLoading = null;
                }
                // Unlike isPlaying, the loading value is kept as a nullable Boolean rather than
                // unboxed.
                updateLiveDataRegistration(3, isLoading);
                if (isLoading != null) {
                    playerModelIsLoadingJavaLangBoolean = (Boolean) isLoading.getValue();
                } else {
                    playerModelIsLoadingJavaLangBoolean = null;
                }
            } else {
                playerModelIsLoadingJavaLangBoolean = null;
            }
            if ((dirtyFlags & 0x9010L) != 0L) {
                LiveData currentTimeText;
                if (playerModel != null) {
                    currentTimeText = playerModel.currentTimeText;
                } else {
                    currentTimeText = null;
                }
                updateLiveDataRegistration(4, currentTimeText);
                if (currentTimeText != null) {
                    viewModelCurrentTimeTextJavaLangStringSettingsStartTimeCharSequence = (String) currentTimeText.getValue();
                } else {
                    viewModelCurrentTimeTextJavaLangStringSettingsStartTimeCharSequence = null;
                }
            } else {
                viewModelCurrentTimeTextJavaLangStringSettingsStartTimeCharSequence = null;
            }
            if ((dirtyFlags & 0x9040L) != 0L) {
                LiveData currentProgress;
                if (playerModel != null) {
                    currentProgress = playerModel.currentProgress;
                } else {
                    currentProgress = null;
                }
                updateLiveDataRegistration(6, currentProgress);
                // A null model or value unboxes to 0, so the bar shows empty progress rather than
                // throwing.
                progressBarProgress = ViewDataBinding.safeUnbox(currentProgress != null ? (Integer) currentProgress.getValue() : null);
            } else {
                progressBarProgress = 0;
            }
            if ((dirtyFlags & 0x9100L) != 0L) {
                LiveData maxProgress;
                if (playerModel != null) {
                    maxProgress = playerModel.maxProgress;
                } else {
                    maxProgress = null;
                }
                updateLiveDataRegistration(8, maxProgress);
                // The same rule holds for the maximum: null unboxes to 0.
                progressBarMax = ViewDataBinding.safeUnbox(maxProgress != null ? (Integer) maxProgress.getValue() : null);
            } else {
                progressBarMax = 0;
            }
            if ((dirtyFlags & 0x9200L) != 0L) {
                LiveData totalTimeText;
                if (playerModel != null) {
                    totalTimeText = playerModel.totalTimeText;
                } else {
                    totalTimeText = null;
                }
                updateLiveDataRegistration(9, totalTimeText);
                if (totalTimeText != null) {
                    startTimeCharSequence = (String) totalTimeText.getValue();
                } else {
                    startTimeCharSequence = null;
                }
            } else {
                startTimeCharSequence = null;
            }
        } else {
            progressBarMax = 0;
            startTimeCharSequence = null;
            playPauseIconAndroidDrawableDrawable = null;
            playerModelIsLoadingJavaLangBoolean = null;
            progressBarProgress = 0;
            viewModelCurrentTimeTextJavaLangStringSettingsStartTimeCharSequence = null;
        }

        AdsModel hymnModelTelleZoAdsModel;
        String currentHymnHymnEntryLyrics;
        HymnEntry currentHymnHymnEntry;
        String currentHymnHymnEntryHymnNumber;
        // 0xc021 combines the full rebind, itemModel (0x4000) and its two LiveData fields: the
        // current hymn (0x1) and the ads data (0x20).
        if ((dirtyFlags & 0xc021L) != 0L) {
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData currentHymn;
                if (itemModel != null) {
                    currentHymn = itemModel.getCurrentHymn();
                } else {
                    currentHymn = null;
                }
                updateLiveDataRegistration(0, currentHymn);
                if (currentHymn != null) {
                    currentHymnHymnEntry = (HymnEntry) currentHymn.getValue();
                } else {
                    currentHymnHymnEntry = null;
                }
                // With no current hymn, the number and lyrics stay null and the adapters below
                // receive null.
                if (currentHymnHymnEntry != null) {
                    currentHymnHymnEntryHymnNumber = currentHymnHymnEntry.hymnNumber;
                    currentHymnHymnEntryLyrics = currentHymnHymnEntry.lyrics;
                } else {
                    currentHymnHymnEntryHymnNumber = null;
                    currentHymnHymnEntryLyrics = null;
                }
            } else {
                currentHymnHymnEntry = null;
                currentHymnHymnEntryHymnNumber = null;
                currentHymnHymnEntryLyrics = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData<AdsModel> telleZo;
                if (itemModel != null) {
                    // The ads LiveData comes from itemModel, not hymnModel, so replacing hymnModel
                    // does not touch it.
                    telleZo = itemModel.observeTelleZo();
                } else {
                    telleZo = null;
                }
                updateLiveDataRegistration(5, telleZo);
                if (telleZo != null) {
                    hymnModelTelleZoAdsModel = telleZo.getValue();
                } else {
                    hymnModelTelleZoAdsModel = null;
                }
            } else {
                hymnModelTelleZoAdsModel = null;
            }
        } else {
            currentHymnHymnEntryLyrics = null;
            hymnModelTelleZoAdsModel = null;
            currentHymnHymnEntryHymnNumber = null;
            currentHymnHymnEntry = null;
        }

        // Each model is forwarded into the included binding only when its own bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.bottomOption.setHymnViewModel(itemModel);
        }
        if ((dirtyFlags & 0x8800L) != 0L) {
            this.bottomOption.setSettingsViewModel(textSizeModel2);
        }
        if ((dirtyFlags & 0x8400L) != 0L) {
            this.bottomOption.setDetailsViewModel(timerModel);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            this.bottomOption.setFavViewModel(hymnModel);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            // Passes the ads value, even when null, to the hymnNumber view through the static
            // adapter in HistoryDao.ConnectionUtils.
            HistoryDao.ConnectionUtils.bindAdsModel(this.hymnNumber, hymnModelTelleZoAdsModel);
        }
        if ((dirtyFlags & 0x9200L) != 0L) {
            TextView endTime = this.endTime;
            // A null total time leaves the previous endTime text in place instead of clearing it.
            // For example, after setPlayerModel(null) the last duration stays shown.
            if (startTimeCharSequence != null) {
                endTime.setText(startTimeCharSequence);
            }
        }
        if ((dirtyFlags & 0x8480L) != 0L) {
            BindingAdapters.setTextSize(this.lyricsText,
                    timerModelHymnCountJavaLangInteger);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // The whole entry goes to startTime and to the lyrics view, while titleText receives
            // only the hymn number string.
            BindingAdapters.setHymnEntry(this.startTime,
                    currentHymnHymnEntry);
            BindingAdapters.setHymnNumber(this.titleText,
                    currentHymnHymnEntryHymnNumber);
            BindingAdapters.bindHymnLyrics(this.lyricsText, currentHymnHymnEntry);
        }
        // only set by a full invalidation, so listeners are attached once
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.playPauseIcon.setOnClickListener(this.playPauseClickListener);
            this.skipIcon.setOnClickListener(this.nextClickListener);
            this.timerIcon.setOnClickListener(this.sleepClickListener);
        }
        if ((dirtyFlags & 0x9002L) != 0L) {
            // Runs on the full rebind and whenever playerModel or isPlaying changes, so the icon
            // follows the playing state.
            this.playPauseIcon.setImageDrawable(playPauseIconAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 0x9008L) != 0L) {
            // The loading value goes in as a nullable Boolean; how null is shown is left to the
            // adapter.
            BindingAdapters.setLoadingVisibility(this.iconsContainer,
                    playerModelIsLoadingJavaLangBoolean);
        }
        if ((dirtyFlags & 0x9010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importantText,
                    viewModelCurrentTimeTextJavaLangStringSettingsStartTimeCharSequence);
        }
        if ((dirtyFlags & 0x9100L) != 0L) {
            // The max is set before the progress because a progress bar clamps its progress to the
            // current max. Example: with an old max of 100, a new max of 300 and progress 250,
            // this order keeps 250, while the reverse order would clamp it to 100.
            this.progressBar.setMax(progressBarMax);
        }
        if ((dirtyFlags & 0x9040L) != 0L) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, progressBarProgress);
        }

        // Runs the included binding's pending work in this same pass, after its models were set
        // above.
        executeBindingsOn(bottomOption);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included binding has work of
        // its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (bottomOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 alone is enough because every mask in executeBindings includes it; the
            // included binding is invalidated too, so the whole screen rebinds.
            this.dirtyFlags = 0x8000L;
        }
        bottomOption.invalidateAll();

        requestRebind();
    }

    // each observed field marks its own dirty bit (1 << localFieldId)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 8, 11, 12, 15 and 17 are the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller knows this layout lacks
        // that variable.
        if (8 == variableId) {
            setItemModel((HymnViewModel) variable);
            return true;
        }
        if (11 == variableId) {
            setTimerModel((DetailsViewModel) variable);
            return true;
        }
        if (12 == variableId) {
            setHymnModel((FavViewModel) variable);
            return true;
        }
        if (15 == variableId) {
            setPlayerModel((PlayerViewModel) variable);
            return true;
        }
        if (17 == variableId) {
            setTextSizeModel2((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration was given in executeBindings;
        // case 2 is for the included binding.
        switch (localFieldId) {
            case 0: {
                return onChangeItemModelCurrentHymn((LiveData) object, fieldId);
            }
            case 1: {
                return onChangePlayerModelIsPlaying((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeBottomOption((MediaPlayerBinding) object, fieldId);
            }
            case 3: {
                return onChangePlayerModelIsLoading((LiveData) object, fieldId);
            }
            case 4: {
                return onChangePlayerModelCurrentTimeText((LiveData) object, fieldId);
            }
            case 5: {
                return onChangeHymnModelTelleZo((LiveData) object, fieldId);
            }
            case 6: {
                return onChangePlayerModelCurrentProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeTimerModelHymnCount((LiveData) object, fieldId);
            }
            case 8: {
                return onChangePlayerModelMaxProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 9: {
                return onChangePlayerModelTotalTimeText((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemModelCurrentHymn(LiveData ItemModelCurrentHymn, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModelIsPlaying(LiveData PlayerModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomOption(MediaPlayerBinding BottomOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModelIsLoading(LiveData PlayerModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModelCurrentTimeText(LiveData PlayerModelCurrentTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHymnModelTelleZo(LiveData HymnModelTelleZo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModelCurrentProgress(androidx.lifecycle.MutableLiveData PlayerModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimerModelHymnCount(LiveData TimerModelHymnCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModelMaxProgress(androidx.lifecycle.MutableLiveData PlayerModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModelTotalTimeText(LiveData PlayerModelTotalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, whose own LiveData bindings need it in order
        // to observe.
        bottomOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItemModel(HymnViewModel itemModel) {
        // Stores the model, marks bit 0x4000, notifies id 8 to observers of this binding and
        // schedules executeBindings. The other four setters follow the same steps with their own
        // bit and id.
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setTimerModel(DetailsViewModel timerModel) {
        this.timerModel = timerModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHymnModel(FavViewModel hymnModel) {
        this.hymnModel = hymnModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setPlayerModel(PlayerViewModel playerModel) {
        this.playerModel = playerModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setTextSizeModel2(SettingsViewModel textSizeModel2) {
        this.textSizeModel2 = textSizeModel2;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
