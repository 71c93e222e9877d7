/*
 * Binds a card to a hymn entry and a click model. The constructor maps four views, clears their
 * tags and calls invalidateAll, whose bit 0x4 makes the first executeBindings attach the card's
 * click listener. The two setters store their values and set bits 0x1 and 0x2. However,
 * executeBindings acts only on 0x4, so neither value changes any view; both are read when the card
 * is clicked. No LiveData is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.hymn.model.HymnEntry;
import app.hymn.ui.ThreeHymnAdapter;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class TitleCardBinding extends CardLayoutBindingBase  implements PositionClickListener.OnItemClickListener {
    // The variables as this class's code names them.
    public ThreeHymnAdapter.ThreeHymnClickListener mCardModel;
    public HymnEntry mHymnInfo;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by view id. Slot 0 is the root layout and slot 1 is the card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView7, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback3;

    public TitleCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no observable fields.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
        );
        // The root layout is kept here rather than in the superclass, and its tag is cleared like
        // the card's.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 sets the click model and id 3 sets the hymn entry; any other id returns false.
        if (1 == variableId) {
            setCardModel((ThreeHymnAdapter.ThreeHymnClickListener) variable);
            return true;
        }
        if (3 == variableId) {
            setHymnInfo((HymnEntry) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCardModel(@Nullable ThreeHymnAdapter.ThreeHymnClickListener CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind requested here finds only bit 0x1 set and writes nothing, because
        // executeBindings checks only 0x4.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHymnInfo(@Nullable HymnEntry HymnInfo) {
        this.mHymnInfo = HymnInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener. It stays attached across later passes because
        // nothing here removes it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback3);
        }
    }
    // callback impls

    @Override
    public final void onItemClick(int position, View view) {
        _internalCallbackOnClick(position, view);
    }

    /**
     * Both fields are read at click time, so the most recently set values are used. A null card
     * model makes the click do nothing, while a null hymn entry is passed on as null together with
     * the clicked view.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // cardModel != null
        boolean cardModelJavaLangObjectNull = false;
        // cardModel
        ThreeHymnAdapter.ThreeHymnClickListener cardModel = mCardModel;
        // hymnInfo
        HymnEntry hymnInfo = mHymnInfo;

        cardModelJavaLangObjectNull = (cardModel) != (null);
        if (cardModelJavaLangObjectNull) {
            cardModel.onItemClick(callbackArg_0, hymnInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): hymnInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
