/*
 * Binds one favorite-hymn list item: it fills the hymn number from the bound HymnFavorite and
 * routes clicks on the card to the bound handler. Each setter stores its value, sets its dirty bit
 * and schedules a rebind. executeBindings then reads and clears the bits under the lock and
 * updates only what they select. The card's click listener is attached when the initial flag 0x4
 * is set, as in the constructor, and it looks up the handler and hymn at click time, so setHandler
 * needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.favorites.HymnFavAdapter;
import app.favorites.HymnFavorite;
import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class HymnDetailBindingImpl extends AbstractHymnDetailBinding implements PositionClickListener.OnItemClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the card root and slot 1 the number TextView, neither listed here; the three
        // listed ids fill slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hymn_title, 2);
        sViewsWithIds.put(R.id.lyrics, 3);
        sViewsWithIds.put(R.id.type, 4);
    }

    // flag mapping
    // flag 0 (0x1L): handler
    // flag 1 (0x2L): hymn
    // flag 2 (0x4L): null
    // flag mapping end
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor from this binding, as its OnItemClickListener, and the id 1.
     */
    public final View.OnClickListener mCallback7;

    public HymnDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
        );
    }

    private HymnDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (MaterialCardView) bindings[0],
                (TextView) bindings[4]
        );
        this.numberText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        this.mCallback7 = new PositionClickListener(this, 1);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the handler and 3 the hymn; any other id returns false because this
        // layout does not bind it.
        if (1 == variableId) {
            setHandler((HymnFavAdapter.HymnFavClickListener) variable);
            return true;
        }
        if (3 == variableId) {
            setHymn((HymnFavorite) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setHandler(HymnFavAdapter.HymnFavClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHymn(HymnFavorite Hymn) {
        this.mHymn = Hymn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hymnHymnNumber = null;
        HymnFavorite hymn = mHymn;
        // 0x6 selects the hymn bit (0x2) and the initial flag (0x4). E.g. after setHymn alone, 0x2
        // & 0x6 = 2, so the number is rewritten, while 0x2 & 0x4 = 0 leaves the click listener as
        // it is.
        long hymnDirtyFlags = dirtyFlags & 0x6L;

        // A dirty but null hymn still reaches the adapter call below, with a null number.
        if (hymnDirtyFlags != 0 && hymn != null) {
            // read hymn.hymnNumber
            hymnHymnNumber = hymn.hymnNumber;
        }
        if (hymnDirtyFlags != 0) {
            BindingAdapters.setHymnNumber(this.numberText, hymnHymnNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onItemClick(int position, View uiComponent) {
        // localize variables for thread safety
        HymnFavAdapter.HymnFavClickListener handler = mHandler;
        HymnFavorite hymn = mHymn;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Without a handler the click is dropped; the hymn is passed on as read, even if it is
        // null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(uiComponent, hymn);
        }
    }
}
