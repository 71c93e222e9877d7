/*
 * Binds the lyrics sheet's search field in both directions to the searchText live data of a
 * DetailsViewModel. setViewModel sets dirty bit 2, a live-data change sets bit 1, and
 * invalidateAll sets bit 4. executeBindings then registers slot 0 on the current live data and
 * copies its value into the field. User edits come back through the text watcher, installed on a
 * full invalidation, to searchEditAttrChanged, which writes the field's text into the live data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import app.hymn.viewmodel.DetailsViewModel;

public class LyricsSheetBinding extends LyricsSheetBindingBase {
   /**
    * Ids for slots 2 to 6; slot 0 is the root layout and slot 1 the search field.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   // writes the edited text back into the view model
   public InverseBindingListener searchEditAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LyricsSheetBinding.this.searchEdit);
         DetailsViewModel viewModel = LyricsSheetBinding.this.viewModel;
         // A null view model or live data drops the edit, as happens before setViewModel is first
         // called.
         if(viewModel != null) {
            MutableLiveData<String> searchText = viewModel.searchText;
            if(searchText != null) {
               searchText.setValue(text);
            }
         }
      }
   };
   public long dirtyFlags = -1L;
   /**
    * Kept here because the base class receives only the inner container.
    */
   public final ConstraintLayout rootLayout;


   static {
      VIEW_IDS.put(R.id.bottomLyricsContainer, 2);
      VIEW_IDS.put(R.id.closeSheet, 3);
      VIEW_IDS.put(R.id.divider, 4);
      VIEW_IDS.put(R.id.hymnNumberList, 5);
      VIEW_IDS.put(R.id.guideline2, 6);
   }

   public LyricsSheetBinding(DataBindingComponent component, View view) {
      // Seven slots cover the indexes 0 to 6 that the private constructor reads.
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, VIEW_IDS));
   }

   private LyricsSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
      // One observed field: slot 0, which holds the searchText live data.
      super(component, view, 1, (ConstraintLayout)bindings[2], (ImageView)bindings[3], (View)bindings[4], (Guideline)bindings[6], (RecyclerView)bindings[5], (EditText)bindings[1]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.searchEdit.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   private boolean onChangeSearchText(MutableLiveData searchText, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 11 is the view model, the same id that setViewModel announces.
      if (11 == variableId) {
         setViewModel((DetailsViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0?false:this.onChangeSearchText((MutableLiveData)object, fieldId);
   }

   @Override
   public void setViewModel(DetailsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(11);
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DetailsViewModel viewModel = this.viewModel;
      // Mask 7 means a text change, a new view model or a full invalidation each cause the text to
      // be read again.
      long textFlags = 7L & flags;
      String text;
      if(textFlags != 0L) {
         LiveData searchText;
         if(viewModel != null) {
            searchText = viewModel.searchText;
         } else {
            searchText = null;
         }

         // Registering on each pass keeps slot 0 on the current model's live data; passing null
         // drops any earlier one, so an old model no longer triggers rebinds.
         this.updateLiveDataRegistration(0, searchText);
         if(searchText != null) {
            text = (String)searchText.getValue();
         } else {
            text = null;
         }
      } else {
         text = null;
      }

      if(textFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, text);
      }

      // Only bit 4 attaches the watcher, so it is set once per full invalidation and not on every
      // text update.
      if((flags & 4L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchEditAttrChanged);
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
         // Assigned rather than OR-ed, because bit 4 already selects every branch.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
