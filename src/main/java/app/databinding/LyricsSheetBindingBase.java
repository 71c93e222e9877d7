/*
 * Base for the lyrics-sheet binding. It holds the close icon, divider, number list, search field
 * and view model, and it declares setViewModel for the subclass. The constructor accepts the
 * container and the guideline but stores neither of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hymn.viewmodel.DetailsViewModel;

public abstract class LyricsSheetBindingBase extends ViewDataBinding {
   // The same views under the names their callers use (mostly the view ids).
   public final RecyclerView list;
   public final ImageView closeButton;
   /**
    * Written by the subclass's setViewModel and read by its bind pass and its text watcher; null
    * until it is set.
    */
   public DetailsViewModel viewModel;
   public final ImageView closeSheet;
   public final View divider;
   public final RecyclerView hymnNumberList;
   public final EditText searchEdit;


   public LyricsSheetBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout lyricsContainer, ImageView closeSheet, View divider, Guideline guideline, RecyclerView hymnNumberList, EditText searchEdit) {
      super(bindingComponent, root, localFieldCount);
      this.closeSheet = closeSheet;
      this.divider = divider;
      this.hymnNumberList = hymnNumberList;
      this.searchEdit = searchEdit;
      // The aliases point at the same objects, so list and closeButton always match hymnNumberList
      // and closeSheet.
      this.list = this.hymnNumberList;
      this.closeButton = this.closeSheet;
   }

   public abstract void setViewModel(DetailsViewModel viewModel);
}
