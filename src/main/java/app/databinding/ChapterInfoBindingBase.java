/*
 * Base for list-item bindings that show a chapter or book record. It keeps the five item views,
 * the current record and a click handler, and it leaves the setters to a subclass that marks its
 * own dirty flags. The static inflate method builds the binding from the item layout through the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.bible.BibleListAdapter;
import app.bible.BibleListModel;

public abstract class ChapterInfoBindingBase extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   /**
    * Set through setHandler; the subclass reads it when a click arrives, so it stays null until a
    * list assigns it.
    */
   public BibleListAdapter.OnBibleClickListener handler;
   /**
    * Set through setChapter; the subclass copies its fields into the four text views on the next
    * pass.
    */
   public BibleListModel chapter;
   public final TextView idText;
   public final TextView bookNameText;
   public final MaterialCardView card;
   public final TextView versesText;
   public final TextView chaptersText;

   static {
      DEFAULT_VALUE = 0;
   }

   public ChapterInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView idText, TextView bookNameText, MaterialCardView card, TextView versesText, TextView chaptersText) {
      super(bindingComponent, root, localFieldCount);
      this.idText = idText;
      this.bookNameText = bookNameText;
      this.card = card;
      this.versesText = versesText;
      this.chaptersText = chaptersText;
   }

   public abstract void setHandler(BibleListAdapter.OnBibleClickListener handler);

   public abstract void setChapter(BibleListModel chapter);

   /**
    * Inflates item layout item_list_biblelist and binds it; callers are the list adapters.
    */
   public static ChapterInfoBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // inflateInternal builds and returns the binding registered for this layout, and the generic
      // return type is narrowed to this class.
      return ViewDataBinding.inflateInternal(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.item_list_biblelist, root, attachToRoot,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
