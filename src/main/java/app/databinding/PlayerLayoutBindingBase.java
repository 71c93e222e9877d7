/*
 * Holds the player screen's view references and the five view-model variables that the concrete
 * binding fills and observes. The constructor stores each view in a field, some under names that
 * differ from their parameter. It then copies four of them into alias fields, so each pair refers
 * to the same view object. Models are set through the abstract setters; setTextSizeModel only
 * forwards to setTextSizeModel2.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.favorites.FavViewModel;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.hymn.viewmodel.PlayerViewModel;
import app.settings.SettingsViewModel;

public abstract class PlayerLayoutBindingBase extends ViewDataBinding {
    // The same views under the names their callers use (mostly the view ids).
    public final TextView hymnTitleTv;
    public final MaterialTextView hymnNo;
    public final MaterialTextView hymnDetails;
    public final ConstraintLayout iconsCon;
    public final FrameLayout adFrame;
    public final MediaPlayerBinding bottomOption;
    public final TextView hymnNumber;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView endTime;
    public final TextView startTime;
    public final MaterialTextView titleText;
    public final View hymnNumDivider;
    public final MaterialTextView lyricsText;
    public final ConstraintLayout headContainer;
    public final MaterialCardView lyricsCard;
    public final ImageView nextIcon;
    public final ImageView playPauseIcon;
    public final ConstraintLayout iconsContainer;
    public final ImageView popBackIcon;
    public final ImageView prevIcon;
    public final ImageView skipIcon;
    public final ImageView timerIcon;
    public final ImageView settingsIcon;
    public final TextView importantText;
    public final SeekBar progressBar;
    public final View viewIdLabel;

    /**
     * Parameters map to fields by role, not by name: pauseBtn becomes playPauseIcon, moveback
     * becomes iconsContainer, queueCon becomes headContainer, lyricsDependency becomes
     * importantText and lyricsSeekBar becomes progressBar. The coordinator and guideline
     * parameters are not kept.
     */
    public PlayerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout adFrame, MediaPlayerBinding bottomOption, ConstraintLayout coordinator,
                                   TextView hymnNumber, CoordinatorLayout coordinatorLayout,
                                   TextView endTime, ConstraintLayout guideline, TextView startTime,
                                   MaterialTextView titleText, View hymnNumDivider, MaterialTextView lyricsText,
                                   ConstraintLayout queueCon, MaterialCardView lyricsCardView,
                                   ImageView nextIcon, ImageView pauseBtn, ConstraintLayout moveback,
                                   ImageView popBack, ImageView prevIcon, ImageView skipIcon, ImageView timerIcon,
                                   ImageView settings, TextView lyricsDependency, SeekBar lyricsSeekBar, View viewId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.bottomOption = bottomOption;
        this.hymnNumber = hymnNumber;
        this.coordinatorLayout = coordinatorLayout;
        this.endTime = endTime;
        this.startTime = startTime;
        this.titleText = titleText;
        this.hymnNumDivider = hymnNumDivider;
        this.lyricsText = lyricsText;
        this.headContainer = queueCon;
        this.lyricsCard = lyricsCardView;
        this.nextIcon = nextIcon;
        this.playPauseIcon = pauseBtn;
        this.iconsContainer = moveback;
        this.popBackIcon = popBack;
        this.prevIcon = prevIcon;
        this.skipIcon = skipIcon;
        this.timerIcon = timerIcon;
        this.settingsIcon = settings;
        this.importantText = lyricsDependency;
        this.progressBar = lyricsSeekBar;
        this.viewIdLabel = viewId;
        // The aliases must come after the fields they copy. Reading startTime, titleText,
        // lyricsText or headContainer before those are assigned would store null in a final field.
        this.hymnTitleTv = this.startTime;
        this.hymnNo = this.titleText;
        this.hymnDetails = this.lyricsText;
        this.iconsCon = this.headContainer;
    }

    /**
     * The concrete setters write these fields. Assigning one directly skips the dirty bit and the
     * rebind, so the views keep their old values until some other change triggers a pass.
     */
    public PlayerViewModel playerModel;
    public FavViewModel hymnModel;
    public HymnViewModel itemModel;
    public DetailsViewModel timerModel;
    public SettingsViewModel textSizeModel2;

    public abstract void setPlayerModel(PlayerViewModel playerModel);

    public abstract void setHymnModel(FavViewModel hymnModel);

    public abstract void setItemModel(HymnViewModel itemModel);

    public abstract void setTimerModel(DetailsViewModel timerModel);

    public abstract void setTextSizeModel2(SettingsViewModel textSizeModel2);

    /**
     * The text-size model under the name the hymn display screen sets it by.
     */
    public void setTextSizeModel(SettingsViewModel textSizeModel) {
        // Routes through setTextSizeModel2 so both names set the same field and dirty bit in the
        // concrete binding.
        setTextSizeModel2(textSizeModel);
    }
}
