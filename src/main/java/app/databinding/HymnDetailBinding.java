/*
 * Binds one history list item. setHymn and setListener, called directly or through setVariable
 * with ids 3 and 1, store their variable, set a dirty bit (0x2 for hymn, 0x1 for listener) and
 * request a rebind. invalidateAll replaces the bits with 0x4. executeBindings then consumes the
 * bits: it writes the hymn's number into the title view and, on 0x4, attaches the one shared click
 * listener to the card. A card click comes back through PositionClickListener as source id 1 and
 * is forwarded to the listener together with the hymn held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

import app.history.HistoryItem;
import app.history.HistoryAdapter.OnHistoryClickListener;
import app.sort.BindingAdapters;
import app.ui.listeners.PositionClickListener;

public class HymnDetailBinding extends HymnItemBinding implements PositionClickListener.OnItemClickListener {

    /**
     * Maps ids of views located by id to their slot in the array from mapBindings; slots 0 and 1,
     * the card and the title view, are not listed here.
     */
    public static final SparseIntArray viewIdIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.hymn_title, 2);
        viewIdIndexMap.put(R.id.lyrics, 3);
        viewIdIndexMap.put(R.id.type, 4);
        viewIdIndexMap.put(R.id.time, 5);
    }

    /**
     * Dirty bits are 0x1 for the listener, 0x2 for the hymn and 0x4 for a full invalidate. The
     * starting -1 is replaced by 0x4 as soon as the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    public HymnDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdIndexMap));
    }

    // Receives the views mapped from the root so they can be handed to the super constructor.
    private HymnDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, because nothing observable is watched, which is why onFieldChange
        // returns false. The slots go 1 title, 2 subtitle, 3 lyrics, 0 card, 5 time, 4 type.
        super(bindingComponent, view, 0
                , (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (MaterialCardView) bindings[0], (TextView) bindings[5], (TextView) bindings[4]);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built once and reused on every rebind; the 1 passed here is the sourceId that onClick
        // receives.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, View view) {
        onClick(position, view);
    }

    public final void onClick(int sourceId, View callbackArg_0) {
        OnHistoryClickListener listenerObj = listener;
        boolean listenerJavaLangObjectNull = false;
        HistoryItem hymnObj = hymn;

        // With no listener the click is dropped; a null hymn is still passed on as is.
        listenerJavaLangObjectNull = (listenerObj) != null;
        if (listenerJavaLangObjectNull) {
            listenerObj.onHistoryItemClick(callbackArg_0, hymnObj);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        String hymnHymnNumber = null;
        HistoryItem hymnObj = hymn;

        // 0x6 covers a new hymn (0x2) or a full invalidate (0x4). A listener change alone (0x1)
        // skips all view work, since the listener is read only at click time. Example: after
        // setHymn the flags are 0x2, which passes this test but fails the 0x4 test, so only the
        // title text changes.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            if (hymnObj != null) {
                hymnHymnNumber = hymnObj.hymnNumber;
            }
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            BindingAdapters.setText(this.titleView, hymnHymnNumber);
        }
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x4 alone passes every test in executeBindings.
            dirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setListener((OnHistoryClickListener) variable);
            return true;
        }
        if (3 == variableId) {
            setHymn((HistoryItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(OnHistoryClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setHymn(HistoryItem Hymn) {
        this.hymn = Hymn;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
