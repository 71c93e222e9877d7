/*
 * Binds one Bible-favourite row: a BibleVerse fills four text views, and the card forwards clicks
 * to a handler. Setters mark what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of those bits, clears them and refreshes only the views they
 * cover. Card clicks come back through onItemClick to onClickAt, which forwards the handler and
 * item current at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvirel.MethodistHymnBookOffline.R;

import app.favorites.BibleFavAdapter;
import app.favorites.BibleVerse;
import app.ui.listeners.PositionClickListener;

public class BibleFavItemBinding extends HymnItemBinding4 implements PositionClickListener.OnItemClickListener {
    // The variables as this class's code names them.
    public BibleFavAdapter.BibleFavClickListener mHymnHandler;
    public BibleVerse mHymnItem;

    /**
     * Bit 0x1 marks the handler, 0x2 the item and 0x4 a full rebind; the initial -1 sets every
     * bit.
     */
    public long mDirtyFlags = -1L;

    public final View.OnClickListener clickListener;

    public BibleFavItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot view array from the root, with no include layouts and no
        // id table.
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 5,
                        null,
                        null
                )
        );
    }

    private BibleFavItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The casts follow the parent constructor's order: slot 1 title, 2 subtitle, 0 card, 3
        // number, 4 date; a view of another type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.cardView.setTag(null);
        this.numberView.setTag(null);
        this.dateView.setTag(null);
        // Stores this binding on the root view so it can be found later from that view.
        root.setTag(R.id.dataBinding, this);

        // The listener is given this binding as its OnItemClickListener, with the id 1.
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // The flags are assigned, not ORed, because 0x4 alone passes both tests in
        // executeBindings, so it refreshes both the texts and the listener.
        mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the setters' lock, so a change made during
            // binding leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BibleVerse hymnItem = this.mHymnItem;
        java.lang.String titleItemBookName = null;
        java.lang.String androidWidgetsTextViewSetTextNumberViewJavaLangStringChaptergetHymnItemChapterNumber = null;
        java.lang.String javaLangStringChaptergetHymnItemChapterNumberDateViewJavaLangStringVerse = null;
        java.lang.String subtitHymnItemVerseText = null;
        // 0x6 covers an item change or a full rebind; a handler-only change (0x1) skips this,
        // since onClickAt reads the handler at click time. A null item gives a null title and
        // subtitle with "Chapter: 0" and "Verse: 0".
        if ((dirtyFlags & 0x6L) != 0) {
                int hymnItemStartVerse = 0;
                int hymnItemEndVerse = 0;

                if (hymnItem != null) {
                    // read hymnItem.bookName
                    titleItemBookName = hymnItem.bookName;
                    // read hymnItem.verseText
                    subtitHymnItemVerseText = hymnItem.verseText;
                    // read hymnItem.startVerse
                    hymnItemStartVerse = hymnItem.startVerse;
                    // read hymnItem.endVerse
                    hymnItemEndVerse = hymnItem.endVerse;
                }
                // startVerse holds the chapter and endVerse the verse (BibleFavDaoImpl's order),
                // so John 3:16 gives "Chapter: 3" and "Verse: 16".
                androidWidgetsTextViewSetTextNumberViewJavaLangStringChaptergetHymnItemChapterNumber = ("Chapter: " + hymnItemStartVerse);
                javaLangStringChaptergetHymnItemChapterNumberDateViewJavaLangStringVerse = ("Verse: " + hymnItemEndVerse);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleItemBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitHymnItemVerseText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, androidWidgetsTextViewSetTextNumberViewJavaLangStringChaptergetHymnItemChapterNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, javaLangStringChaptergetHymnItemChapterNumberDateViewJavaLangStringVerse);
        }
        // Only a full rebind reattaches the listener: after setHymnItem the flags are 0x2, and 0x2
        // & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        onClickAt(position, view);
    }

    public final void onClickAt(int position, View view) {
        // hymnHandler
        BibleFavAdapter.BibleFavClickListener hymnHandler = mHymnHandler;
        // hymnItem
        BibleVerse hymnItem = mHymnItem;

        // hymnHandler != null
        boolean hymnHandlerJavaLangObjectNull = (hymnHandler) != (null);
        // Clicks that come before setHandler are dropped; the item passed on may be null.
        if (hymnHandlerJavaLangObjectNull) {
            hymnHandler.onItemClick(view, hymnItem);
        }
    }

    /**
     * Sets the handler that receives click events.
     * @param hymnHandler The handler to receive click events.
     */
    @Override
    public void setHandler(BibleFavAdapter.BibleFavClickListener hymnHandler) {
        this.mHymnHandler = hymnHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the id setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHymnItem(BibleVerse hymnItem) {
        this.mHymnItem = hymnItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids so the caller can tell this binding has no such variable.
        if (1 == variableId) {
            setHandler((BibleFavAdapter.BibleFavClickListener) variable);
            return true;
        }
        if (3 == variableId) {
            setHymnItem((BibleVerse) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
