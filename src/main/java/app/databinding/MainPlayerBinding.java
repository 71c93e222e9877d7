/*
 * Binds a player screen to four view models. Each setter stores its model, sets a dirty bit and
 * requests a rebind, and each LiveData change reported through onFieldChange sets its own bit the
 * same way. executeBindings takes and clears the bits under the lock. It rereads only the values
 * whose masks match, moves their LiveData observers to the current instances and writes the
 * matching views. It then pushes the models into the included bottom option binding and runs that
 * binding's pending work. Clicks on the play and skip icons come back through onItemClick with a
 * source id and drive the player model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ads.AdsModel;
import app.favorites.FavViewModel;
import app.hymn.model.HymnEntry;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.hymn.viewmodel.PlayerViewModel;
import app.settings.SettingsViewModel;
import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The view fields used below, such as playPauseIcon, progressBar and bottomOption, come from the
 * superclass and are filled by the super call in the private constructor.
 */
public class MainPlayerBinding extends PlayerLayoutBindingBase  implements PositionClickListener.OnItemClickListener {
    // The variables as this class's code names them.
    public HymnViewModel mItemModel;
    /**
     * executeBindings reads each model field once into a local at its start. A setter called
     * during a pass therefore affects only the next pass, which the setter's own dirty bit
     * triggers.
     */
    public DetailsViewModel mTimerModel;
    public FavViewModel mHymnModel;
    public PlayerViewModel mPlayerModel;
    public SettingsViewModel mTextSizeModel2;

    /**
     * Records that the view in slot 0 contains the bottom_option layout, whose binding is placed
     * in slot 11 of the 22-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that is looked up by its id its slot, 12 to 21, in the bindings array. The
     * lower slots come from the layout's binding tags and from the include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_option"},
            new int[] {11},
            new int[] {R.layout.bottom_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 12);
        sViewsWithIds.put(R.id.ad_frame, 13);
        sViewsWithIds.put(R.id.lyricsCardview, 14);
        sViewsWithIds.put(R.id.headContainer, 15);
        sViewsWithIds.put(R.id.prevIcon, 16);
        sViewsWithIds.put(R.id.nextIcon, 17);
        sViewsWithIds.put(R.id.hymnNumDivider, 18);
        sViewsWithIds.put(R.id.iconsCon, 19);
        sViewsWithIds.put(R.id.settings, 20);
        sViewsWithIds.put(R.id.view_id, 21);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings walks the root once and returns the 22 views and the included binding. The
     * private constructor then casts them to their types.
     */
    public MainPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MainPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 covers LiveData registration ids 0 to 9, the same ids
        // onFieldChange switches on. Each slot index must agree with the two static maps, and two
        // arguments are passed as null.
        super(bindingComponent, root, 10
                , (FrameLayout) bindings[13]
                , (MediaPlayerBinding) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[10]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[9]
                , (MaterialTextView) bindings[8]
                , (View) bindings[18]
                , (MaterialTextView) bindings[7]
                , (ConstraintLayout) bindings[19]
                , (MaterialCardView) bindings[14]
                , (ImageView) bindings[17]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , null
                , (ImageView) bindings[16]
                , (ImageView) bindings[3]
                , null
                , (ImageView) bindings[20]
                , (TextView) bindings[4]
                , (SeekBar) bindings[5]
                , (View) bindings[21]
        );
        // Marks bottomOption as contained in this binding, so its rebinding is driven from here,
        // as the executePendingBindings call at the end of executeBindings does.
        setContainedBinding(this.bottomOption);
        // Clears the binding tags that mapBindings used to find these views.
        this.adFrame.setTag(null);
        this.hymnNumber.setTag(null);
        this.endTime.setTag(null);
        this.startTime.setTag(null);
        this.titleText.setTag(null);
        this.lyricsText.setTag(null);
        this.playPauseIcon.setTag(null);
        this.nextIcon.setTag(null);
        this.skipIcon.setTag(null);
        this.importantText.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root so the data binding library can return it for that view
        // later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback15 = new PositionClickListener(this, 2);
        mCallback16 = new PositionClickListener(this, 1);
        // Leaves only the 0x8000 bit set, which every mask in executeBindings contains, so the
        // first pass reads and writes everything and attaches the click listeners. The field's
        // all-ones initial value is overwritten here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit of this binding is set, or otherwise if the included
        // bottom option binding still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
                mDirtyFlags = 0x8000L;
        }
        // The included binding has its own dirty state, which this binding's bits do not cover, so
        // it is invalidated separately.
        bottomOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8, 11, 12 and 15 route to the model setters. Any other id returns false, and no id
        // reaches setTextSizeModel2.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData was registered under by updateLiveDataRegistration
        // in executeBindings, and case 2 is the included bottom option binding. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelCurrentHymn((LiveData) object, fieldId);
            case 1 :
                return onChangePlayerModelIsPlaying((LiveData) object, fieldId);
            case 2 :
                return onChangeBottomOption((MediaPlayerBinding) object, fieldId);
            case 3 :
                return onChangePlayerModelIsReady((LiveData) object, fieldId);
            case 4 :
                return onChangePlayerModelCurrentTimeText((LiveData) object, fieldId);
            case 5 :
                return onChangeItemModelStats((LiveData) object, fieldId);
            case 6 :
                return onChangePlayerModelCurrentProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeTimerModelHymnCount((LiveData) object, fieldId);
            case 8 :
                return onChangePlayerModelMaxProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangePlayerModelTotalTimeText((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelCurrentHymn(LiveData ItemModelCurrentHymn, int fieldId) {
        // Only field id 0, the whole-value change a LiveData observer reports, marks the bit. The
        // nine handlers below follow the same pattern, each with the bit listed in the flag
        // mapping.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsPlaying(LiveData PlayerModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomOption(MediaPlayerBinding BottomOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsReady(LiveData PlayerModelIsReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelCurrentTimeText(LiveData PlayerModelCurrentTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelStats(LiveData ItemModelStats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelCurrentProgress(androidx.lifecycle.MutableLiveData PlayerModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerModelHymnCount(LiveData TimerModelHymnCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelMaxProgress(androidx.lifecycle.MutableLiveData PlayerModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelTotalTimeText(LiveData PlayerModelTotalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable HymnViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // The 0x4000 bit is part of the masks 0xc021, 0xc001, 0xc020 and 0xc000. Setting it makes
        // the next pass reread the current hymn and stats and re-register observers on the new
        // model's LiveData.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTimerModel(@Nullable DetailsViewModel TimerModel) {
        this.mTimerModel = TimerModel;
        synchronized (this) {
            // Bit 0x400 selects the hymn count read under mask 0x8480 and the hand-off to
            // bottomOption under 0x8400.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // binding's.
        bottomOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTextSizeModel2(@Nullable SettingsViewModel TextSizeModel2) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind, so a new
        // value changes nothing on screen by itself.
        this.mTextSizeModel2 = TextSizeModel2;
    }

    @Override
    public void setHymnModel(@Nullable FavViewModel HymnModel) {
        this.mHymnModel = HymnModel;
        synchronized (this) {
            // Bit 0x2000 only feeds hymnModelFlags, which passes the model on to bottomOption's
            // setField.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPlayerModel(@Nullable PlayerViewModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized (this) {
            // Bit 0x1000 is in every player mask from 0x9002 to 0x9200, so a new player model
            // causes all six of its LiveData to be reread and re-registered.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change reported during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves every value derived from it null, 0 or false, and those defaults are
        // written to the views below.
        DetailsViewModel timerModel = mTimerModel;
        PlayerViewModel playerModel = mPlayerModel;
        FavViewModel hymnModel = mHymnModel;
        HymnViewModel itemModel = mItemModel;
        java.lang.Integer timerModelHymnCountGetValue = null;
        android.graphics.drawable.Drawable playerModelIsPlayingPausePlay = null;
        java.lang.Boolean playerModelIsReadyGetValue = null;
        java.lang.String playerModelCurrentTimeTextGetValue = null;
        java.lang.String playerModelTotalTimeTextGetValue = null;
        int playerModelCurrentProgressGetValue = 0;
        int playerModelMaxProgressGetValue = 0;
        AdsModel itemModelStatsGetValue = null;
        HymnEntry itemModelCurrentHymnGetValue = null;
        java.lang.String itemModelCurrentHymnNumber = null;
        java.lang.String itemModelCurrentHymnTitle = null;

        // Mask 0x8480 matches a full refresh, a new timer model or a hymn count change.
        if ((dirtyFlags & 0x8480L) != 0) {
            LiveData<java.lang.Integer> timerModelHymnCount = null;
            if (timerModel != null) {
                // read timerModel.hymnCount
                timerModelHymnCount = timerModel.hymnCount;
            }
            // Registering under id 7 moves the observer to the current hymn count LiveData, or
            // drops it when the model is null, so later changes arrive at
            // onChangeTimerModelHymnCount.
            updateLiveDataRegistration(7, timerModelHymnCount);

            if (timerModelHymnCount != null) {
                // read timerModel.hymnCount.getValue()
                timerModelHymnCountGetValue = timerModelHymnCount.getValue();
            }
        }

        // 0x935a is the union of the six player masks below, so this block is skipped when no
        // player-related bit is set.
        if ((dirtyFlags & 0x935aL) != 0) {
            // For example, if only isPlaying changed, the bits are 0x2. Both 0x2 & 0x935a and 0x2
            // & 0x9002 are nonzero, so the icon is recomputed, while 0x2 & 0x9008 is 0, so the
            // ready state is left alone.
            long playingFlags = dirtyFlags & 0x9002L;
            if (playingFlags != 0) {
                LiveData playerModelIsPlaying = null;
                if (playerModel != null) {
                    // read playerModel.isPlaying
                    playerModelIsPlaying = playerModel.isPlayingLive;
                }
                updateLiveDataRegistration(1, playerModelIsPlaying);

                // read playerModel.isPlaying.getValue().booleanValue()
                boolean playerModelIsPlayingGetValue = safeUnbox(playerModelIsPlaying != null ? (java.lang.Boolean) playerModelIsPlaying.getValue() : null);
                if (playingFlags != 0) {
                    if (playerModelIsPlayingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read playerModel.isPlaying.getValue().booleanValue() ? R.drawable.pause : R.drawable.play
                playerModelIsPlayingPausePlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playPauseIcon.getContext(), playerModelIsPlayingGetValue ? R.drawable.pause : R.drawable.play);
            }
            // The ready state is read from the model's isLoading LiveData under local id 3. Its
            // value stays null when absent and is passed on as it is to bindPlayerVisibility.
            if ((dirtyFlags & 0x9008L) != 0) {
                LiveData playerModelIsReady = null;
                if (playerModel != null) {
                    // read playerModel.isReady
                    playerModelIsReady = playerModel.isLoading;
                }
                updateLiveDataRegistration(3, playerModelIsReady);

                if (playerModelIsReady != null) {
                    // read playerModel.isReady.getValue()
                    playerModelIsReadyGetValue = (java.lang.Boolean) playerModelIsReady.getValue();
                }
            }
            if ((dirtyFlags & 0x9010L) != 0) {
                LiveData playerModelCurrentTimeText = null;
                if (playerModel != null) {
                    // read playerModel.currentTimeText
                    playerModelCurrentTimeText = playerModel.currentTimeText;
                }
                updateLiveDataRegistration(4, playerModelCurrentTimeText);

                if (playerModelCurrentTimeText != null) {
                    // read playerModel.currentTimeText.getValue()
                    playerModelCurrentTimeTextGetValue = (java.lang.String) playerModelCurrentTimeText.getValue();
                }
            }
            // A missing LiveData or value unboxes to 0, so the seek bar's progress falls back to
            // 0.
            if ((dirtyFlags & 0x9040L) != 0) {
                LiveData playerModelCurrentProgress = null;
                if (playerModel != null) {
                    // read playerModel.currentProgress
                    playerModelCurrentProgress = playerModel.currentProgress;
                }
                updateLiveDataRegistration(6, playerModelCurrentProgress);

                // read playerModel.currentProgress.getValue()
                playerModelCurrentProgressGetValue = safeUnbox(playerModelCurrentProgress != null ? (java.lang.Integer) playerModelCurrentProgress.getValue() : null);
            }
            // A missing maximum likewise becomes 0.
            if ((dirtyFlags & 0x9100L) != 0) {
                LiveData playerModelMaxProgress = null;
                if (playerModel != null) {
                    // read playerModel.maxProgress
                    playerModelMaxProgress = playerModel.maxProgress;
                }
                updateLiveDataRegistration(8, playerModelMaxProgress);

                // read playerModel.maxProgress.getValue()
                playerModelMaxProgressGetValue = safeUnbox(playerModelMaxProgress != null ? (java.lang.Integer) playerModelMaxProgress.getValue() : null);
            }
            // When this text is null, the endTime view keeps whatever text it had before.
            if ((dirtyFlags & 0x9200L) != 0) {
                LiveData playerModelTotalTimeText = null;
                if (playerModel != null) {
                    // read playerModel.totalTimeText
                    playerModelTotalTimeText = playerModel.totalTimeText;
                }
                updateLiveDataRegistration(9, playerModelTotalTimeText);

                if (playerModelTotalTimeText != null) {
                    // read playerModel.totalTimeText.getValue()
                    playerModelTotalTimeTextGetValue = (java.lang.String) playerModelTotalTimeText.getValue();
                }
            }
        }
        // Mask 0xa000 matches a full refresh or a new hymn model; the result is used further down.
        long hymnModelFlags = dirtyFlags & 0xa000L;

        // Mask 0xc021 covers a new item model, its current hymn and its stats.
        if ((dirtyFlags & 0xc021L) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData itemModelCurrentHymn = null;
                if (itemModel != null) {
                    // read itemModel.currentHymn
                    itemModelCurrentHymn = itemModel.getCurrentHymn();
                }
                updateLiveDataRegistration(0, itemModelCurrentHymn);

                if (itemModelCurrentHymn != null) {
                    // read itemModel.currentHymn.getValue()
                    itemModelCurrentHymnGetValue = (HymnEntry) itemModelCurrentHymn.getValue();
                }

                // The number and title stay null when there is no current hymn, and those nulls
                // are passed on to the adapters below.
                if (itemModelCurrentHymnGetValue != null) {
                    // read itemModel.currentHymn.getValue().hymnNumber
                    itemModelCurrentHymnNumber = itemModelCurrentHymnGetValue.hymnNumber;
                    // read itemModel.currentHymn.getValue().title
                    itemModelCurrentHymnTitle = itemModelCurrentHymnGetValue.title;
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<AdsModel> itemModelStats = null;
                if (itemModel != null) {
                    // read itemModel.stats
                    itemModelStats = itemModel.getStats();
                }
                updateLiveDataRegistration(5, itemModelStats);

                if (itemModelStats != null) {
                    // read itemModel.stats.getValue()
                    itemModelStatsGetValue = itemModelStats.getValue();
                }
            }
        }

        // The models are pushed into the included binding before its executePendingBindings call
        // at the end, so it binds them in this same pass.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.bottomOption.setItemModel(itemModel);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.bottomOption.setTimerModel(timerModel);
        }
        if (hymnModelFlags != 0) {
            this.bottomOption.setField(hymnModel);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // Receives the stats value, which is null when the item model or its stats are
            // missing.
            app.history.HistoryDao.ConnectionUtils.bindAdsModel(this.hymnNumber, itemModelStatsGetValue);
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            // the end time keeps its previous text while no total time is known
            if (playerModelTotalTimeTextGetValue != null) {
                this.endTime.setText(playerModelTotalTimeTextGetValue);
            }
        }
        if ((dirtyFlags & 0x8480L) != 0) {
            // Start time gets its text size here and its text below.
            BindingAdapters.setIntText(this.startTime, timerModelHymnCountGetValue);
        }
        // Mask 0xc001 means the current hymn changed. startTime, titleText and lyricsText are all
        // derived from it, and titleText receives the hymn number.
        if ((dirtyFlags & 0xc001L) != 0) {
            BindingAdapters.bindAllHymnTitle(this.startTime, itemModelCurrentHymnGetValue);
            BindingAdapters.setHymnNumber(this.titleText, itemModelCurrentHymnNumber);
            BindingAdapters.bindHymnLyrics(this.lyricsText, itemModelCurrentHymnGetValue);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees happens once.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.playPauseIcon.setOnClickListener(mCallback16);
            this.skipIcon.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            // Uses the drawable built above under the same mask, 0x9002.
            this.playPauseIcon.setImageDrawable(playerModelIsPlayingPausePlay);
        }
        if ((dirtyFlags & 0x9008L) != 0) {
            BindingAdapters.bindPlayerVisibility(this.iconsContainer, playerModelIsReadyGetValue);
        }
        if ((dirtyFlags & 0x9010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importantText, playerModelCurrentTimeTextGetValue);
        }
        // setMax runs before setProgress. For example, with an old max of 100, a new max of 300
        // and progress 250, setting progress first would clamp it to 100.
        if ((dirtyFlags & 0x9100L) != 0) {
            this.progressBar.setMax(playerModelMaxProgressGetValue);
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, playerModelCurrentProgressGetValue);
        }
        // Runs the included binding's pending work now, after its models were set above.
        this.bottomOption.executePendingBindings();
    }
    // callback impls

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // position carries the source id that the listener was created with.
        _internalCallbackOnClick(position, view);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                // playerModel != null
                boolean playerModelJavaLangObjectNull = false;
                // playerModel
                PlayerViewModel playerModel = mPlayerModel;

                // The model is read once, so the null check and the calls use the same instance.
                // With no player model, a click does nothing.
                playerModelJavaLangObjectNull = (playerModel) != (null);
                if (playerModelJavaLangObjectNull) {
                    playerModel.togglePlayback();
                }
                break;
            }
            case 2: {
                // playerModel != null
                boolean playerModelJavaLangObjectNull = false;
                // playerModel
                PlayerViewModel playerModel = mPlayerModel;

                playerModelJavaLangObjectNull = (playerModel) != (null);
                if (playerModelJavaLangObjectNull) {
                    // Progress and time text are reset through their LiveData, whose observers set
                    // bits 0x40 and 0x10 and so schedule a rebind of the seek bar and the time
                    // text. The click runs on the main thread, which setValue requires.
                    playerModel.stopAndReset();
                    playerModel.currentProgress.setValue(0);
                    playerModel.currentTimeText.setValue("0:0");
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.currentHymn
        flag 1 (0x2L): playerModel.isPlaying
        flag 2 (0x4L): bottomOption
        flag 3 (0x8L): playerModel.isReady
        flag 4 (0x10L): playerModel.currentTimeText
        flag 5 (0x20L): itemModel.stats
        flag 6 (0x40L): playerModel.currentProgress
        flag 7 (0x80L): timerModel.hymnCount
        flag 8 (0x100L): playerModel.maxProgress
        flag 9 (0x200L): playerModel.totalTimeText
        flag 10 (0x400L): timerModel
        flag 12 (0x1000L): playerModel
        flag 13 (0x2000L): hymnModel
        flag 14 (0x4000L): itemModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): playerModel.isPlaying.getValue().booleanValue() ? pause : play
        flag 17 (0x20000L): playerModel.isPlaying.getValue().booleanValue() ? pause : play
    flag mapping end*/
}
