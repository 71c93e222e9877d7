/*
 * Binds one chapter row: four text views inside a clickable card, filled from a BibleListModel.
 * setChapter and setHandler store their value, set dirty bit 2 or bit 1 and request a rebind,
 * while invalidateAll sets bit 4. executeBindings copies the model's fields into the texts when
 * bit 2 or bit 4 is set, and it attaches the click listener only on a full invalidation. A click
 * reaches onItemClick through PositionClickListener, which forwards the current handler and
 * chapter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

import app.bible.BibleListAdapter;
import app.bible.BibleListModel;
import app.ui.listeners.PositionClickListener;

public class ChapterItemBinding extends ChapterInfoBindingBase implements PositionClickListener.OnItemClickListener {
   public long dirtyFlags = -1L;
   /**
    * Built once in the constructor with this binding as target and id 1, so every card click is
    * routed to onItemClick.
    */
   public final View.OnClickListener clickCallback;


   public ChapterItemBinding(DataBindingComponent component, View view) {
      // No id map: all five views come from their binding tags, with the card in slot 0.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
   }

   private ChapterItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Zero observed fields means nothing is watched, so updates come only through the setters.
      super(component, view, 0, (TextView)bindings[1], (TextView)bindings[2], (MaterialCardView)bindings[0], (TextView)bindings[3], (TextView)bindings[4]);
      this.idText.setTag(null);
      this.bookNameText.setTag(null);
      this.card.setTag(null);
      this.versesText.setTag(null);
      this.chaptersText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.clickCallback = new PositionClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BibleListModel chapter = this.chapter;
      // Mask 6 holds bits 2 and 4; a handler change alone (bit 1) leaves the texts untouched.
      long chapterFlags = 6L & flags;
      String displayId = null;
      Object totalChapters = null;
      String subVerses;
      String bookName;
      String chaptersLabel;
      if(chapterFlags != 0L) {
         if(chapter != null) {
            displayId = chapter.displayId;
            subVerses = chapter.subVerses;
            bookName = chapter.bookName;
            totalChapters = chapter.totalChapters;
         } else {
            displayId = null;
            subVerses = null;
            bookName = null;
         }

         // Concatenation turns the count into text: 66 gives "Chapters:66", and a null chapter
         // gives "Chapters:null".
         chaptersLabel = "Chapters:" + totalChapters;
      } else {
         chaptersLabel = null;
         subVerses = null;
         bookName = null;
      }

      if(chapterFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, displayId);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookNameText, bookName);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versesText, subVerses);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chaptersText, chaptersLabel);
      }

      if((flags & 4L) != 0L) {
         this.card.setOnClickListener(this.clickCallback);
      }

   }

   @Override
   public final void onItemClick(int position, View view) {
      // Both fields are read at click time, so the handler receives the chapter bound now, which
      // may be null; with no handler the click is dropped.
      BibleListAdapter.OnBibleClickListener handler = this.handler;
      BibleListModel chapter = this.chapter;
      if(handler != null) {
         handler.onBibleClick(view, chapter);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 1 selects the handler and id 3 the chapter, the same ids each setter passes to
      // notifyPropertyChanged.
      if (1 == variableId) {
         setHandler((BibleListAdapter.OnBibleClickListener) variable);
         return true;
      }
      if (3 == variableId) {
         setChapter((BibleListModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setHandler(BibleListAdapter.OnBibleClickListener handler) {
      this.handler = handler;
      // The lock guards dirtyFlags against executeBindings, which reads and clears the flags under
      // the same monitor.
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public void setChapter(BibleListModel chapter) {
      this.chapter = chapter;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
}
