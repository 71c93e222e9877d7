/*
 * Binds a post detail screen to three models: a settings model for the body font size, a post
 * model for the current post, and a hymn view model whose stats LiveData supplies an ads value.
 * Setting a model, or a change in one of its three observed LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits, then re-registers and reads
 * only the LiveData whose bits are set. It finishes by calling the matching static adapters in
 * PostAdapters and BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.hymnbook.core.adapters.TextBindingAdapters;
import app.common.binding.PostAdapters;
import app.ads.AdsModel;
import app.hymn.viewmodel.HymnViewModel;
import app.posts.PostViewModel;
import app.settings.SettingsViewModel;
import app.sort.BindingAdapters;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.posts.PostModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PostDetailBinding extends PostDetailBaseBinding {
    /**
     * Slots 0 to 7 hold the views found by binding tags: the scroll view and the bound text and
     * image views. Slots 8 to 19 are found by these ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainConPost, 8);
        sViewsWithIds.put(R.id.ad_frame, 9);
        sViewsWithIds.put(R.id.cardView13, 10);
        sViewsWithIds.put(R.id.detailsCon, 11);
        sViewsWithIds.put(R.id.goBack, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.shareCon, 14);
        sViewsWithIds.put(R.id.textView11, 15);
        sViewsWithIds.put(R.id.whatsAppShare, 16);
        sViewsWithIds.put(R.id.share, 17);
        sViewsWithIds.put(R.id.postImg, 18);
        sViewsWithIds.put(R.id.adsDivider, 19);
    }
    
    /**
     * Dirty bits: 0x1 means font size changed, 0x2 means the current post changed, and 0x4 means
     * the stats LiveData changed. 0x8, 0x10 and 0x20 mean the view model, header and post model
     * were set. 0x40 means full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in the base class, and filled from slot 0 in the constructor.
     */
    public final NestedScrollView scrollView;

    public PostDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View  root) {
        this(bindingComponent, root, ViewDataBinding. mapBindings(bindingComponent, root, 20, (ViewDataBinding.IncludedLayouts) null, PostDetailBinding.sViewsWithIds));
    }

    private PostDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The 3 observed slots are 0 for font size, 1 for the current post and 2 for stats, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3, (FrameLayout) mapBindings[9], (View) mapBindings[19], (MaterialCardView) mapBindings[10], (MaterialTextView) mapBindings[5], (MaterialTextView) mapBindings[7], (MaterialTextView) mapBindings[3], (ConstraintLayout) mapBindings[11], (View) mapBindings[13], (ImageView) mapBindings[12], (ConstraintLayout) mapBindings[8], (MaterialTextView) mapBindings[4], (ImageView) mapBindings[1], (ImageView) mapBindings[18], (ImageView) mapBindings[17], (ConstraintLayout) mapBindings[14], (MaterialTextView) mapBindings[6], (MaterialTextView) mapBindings[15], (MaterialTextView) mapBindings[2], (ImageView) mapBindings[16]);
        // Clears the binding tags that mapBindings used to find these views.
        titleText.setTag(null);
        dateText.setTag(null);
        bibleRefText.setTag(null);
        (this.scrollView = (NestedScrollView) mapBindings[0]).setTag(null);
        sourceText.setTag(null);
        postImage.setTag(null);
        authorText.setTag(null);
        bodyText.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Takes and clears the flags under the lock, so bits set during this pass are kept for the
        // next one.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final HymnViewModel mViewModel = this.mViewModel;
        final SettingsViewModel mHeaderModel = this.mHeaderModel;
        final PostViewModel mPostModel = this.mPostModel;
        // 0x4C = 0x04 | 0x08 | 0x40, which means the stats changed, a new view model was set, or a
        // full invalidation.
        final long adsDirty = 0x4C & dirty;
        String body = null;
        AdsModel ads = null;
        if (adsDirty != 0x0L) {
            LiveData<AdsModel> adsData = null;
            if (mViewModel != null) {
                adsData = mViewModel.getStats();
            }
            // Registration happens even with null, so a previously observed LiveData stops
            // reporting once the view model is cleared.
            updateLiveDataRegistration(2, adsData);
            if (adsData != null) {
                ads = adsData.getValue();
            }
        }
        // 0x51 = 0x01 | 0x10 | 0x40, which means the font size changed, a new header model was
        // set, or a full invalidation.
        final long fontSizeDirty = 0x51 & dirty;
        Integer fontSize = null;
        if (fontSizeDirty != 0x0L) {
            LiveData<Integer> fontSizeData = null;
            if (mHeaderModel != null) {
                fontSizeData = mHeaderModel.fontSizeData;
            }
            updateLiveDataRegistration(0, fontSizeData);
            if (fontSizeData != null) {
                fontSize = fontSizeData.getValue();
            }
        }
        // 0x62 = 0x02 | 0x20 | 0x40. For example, a change in currentPost sets 0x02: 0x62 & 2 = 2,
        // so the post fields are rebound, while 0x4C & 2 and 0x51 & 2 are both 0, so the other two
        // groups are skipped.
        final long postDirty = dirty & 0x62;
        String date = null;
        String title = null;
        String biblePassage = null;
        String source = null;
        String imgUrl = null;
        if (postDirty != 0x0L) {
            LiveData<PostModel> currentPost = null;
            if (mPostModel != null) {
                currentPost = mPostModel.currentPost;
            }
            updateLiveDataRegistration(1, currentPost);
            PostModel post = null;
            if (currentPost != null) {
                post = currentPost.getValue();
            }
            // With no post, every string stays null and the adapters below receive nulls.
            if (post != null) {
                body = post.getBody();
                date = post.getDate();
                title = post.getTitle();
                biblePassage = post.getBiblePassage();
                source = post.getSource();
                imgUrl = post.getImgUrl();
            }
        }
        // Views are written only after all values are read. Each write group is guarded by the
        // same mask as its read, and fontSize may be null here.
        if (fontSizeDirty != 0x0L) {
            BindingAdapters.bindDetailsFontSize(bodyText, fontSize);
        }
        if (postDirty != 0x0L) {
            PostAdapters.setBody(bodyText, body);
            PostAdapters.setDate(dateText, date);
            PostAdapters.setBiblePassage(bibleRefText, biblePassage);
            PostAdapters.setImage(postImage, imgUrl);
            PostAdapters.setSource(sourceText, source);
            PostAdapters.setTitle(titleText, title);
        }
        if (adsDirty != 0x0L) {
            PostAdapters.setAds(authorText, ads);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which lies in all three masks, so the next pass reads and applies every
            // group.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 17, 16 and 13 match the notifyPropertyChanged calls in setHeader, setPost and
        // setViewModel. Any other id returns false.
        if (17 == variableId) {
            setHeader((SettingsViewModel) variable);
            return true;
        }
        if (16 == variableId) {
            setPost((PostViewModel) variable);
            return true;
        }
        if (13 == variableId) {
            setViewModel((HymnViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // The default label comes first, but in Java the order of labels does not affect matching.
        // Slots other than 0, 1 and 2 return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case  0: {
                return this.onChangeHeaderModelFontSize((LiveData) object, fieldId);
            }
            case  1: {
                return this.onChangePostModelCurrentPost((LiveData) object, fieldId);
            }
            case  2: {
                return this.onChangeViewModelAds((LiveData) object, fieldId);
            }
        }
    }

    protected boolean onChangeHeaderModelFontSize(final LiveData object, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the LiveData listener sets the bit; other ids return false. The
            // same rule holds in the two handlers below.
            case  0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    protected boolean onChangePostModelCurrentPost(final LiveData object, final int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    protected boolean onChangeViewModelAds(final LiveData object, final int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setHeader(final SettingsViewModel mHeaderModel) {
        this.mHeaderModel = mHeaderModel;
        synchronized (this) {
            // Sets bit 0x10, which selects the font size group in executeBindings.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setPost(final PostViewModel mPostModel) {
        this.mPostModel = mPostModel;
        synchronized (this) {
            // Sets bit 0x20, which selects the post group.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setViewModel(final HymnViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Sets bit 0x08, which selects the stats group.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
