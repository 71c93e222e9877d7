/*
 * Binds a bottom-sheet layout that holds a search field, a close icon, a divider and a grid. The
 * constructor maps the inflated views into five slots, and then invalidateAll sets dirty bit 4 and
 * requests a rebind. executeBindings later takes and clears dirtyFlags under the object lock and
 * updates the search field for the bits it finds. Observed live data reports through
 * onFieldChange, which sets bit 1 so the next pass rewrites the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.talvirel.MethodistHymnBookOffline.R;

public class BottomSheetBinding extends BottomSheetBindingBase {
   /**
    * Maps view ids to slots 2 to 4; the constructor reads slot 0 as the root layout and slot 1 as
    * the search field.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public InverseBindingListener searchEditAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         // the text is read, but there is no view model to store it in
         androidx.databinding.adapters.TextViewBindingAdapter.getTextString(BottomSheetBinding.this.searchEdit);
      }
   };
   /**
    * Starts with every bit set; the constructor's call to invalidateAll replaces it with 4.
    */
   public long dirtyFlags = -1L;


   static {
      VIEW_IDS.put(R.id.closeSheet, 2);
      VIEW_IDS.put(R.id.divider, 3);
      VIEW_IDS.put(R.id.gridView, 4);
   }

   public BottomSheetBinding(DataBindingComponent component, View view) {
      // Five slots cover the indexes 0 to 4 that the private constructor reads.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
   }

   private BottomSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1, (ConstraintLayout)bindings[0], (ImageView)bindings[2], (View)bindings[3], (GridView)bindings[4], (EditText)bindings[1]);
      // Clearing these tags removes the markers mapBindings read, and the root then keeps this
      // binding under R.id.dataBinding so the binding can be found from the view.
      this.sheetLayout.setTag(null);
      this.searchEdit.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Only field id 0 sets bit 1; any other id returns false, so no rebind follows.
    */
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
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Mask 7 covers bits 1, 2 and 4, so both a live-data change and a full invalidation rewrite
      // the text.
      long textFlags = 7L & flags;
      if(textFlags != 0L) {
         this.updateLiveDataRegistration(0, null);
      }

      if(textFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, null);
      }

      // Only bit 4, set by invalidateAll, installs the watcher, so it is attached once per full
      // invalidation and not on each text change.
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
         // Assigns instead of OR-ing, because 4 alone selects every branch in executeBindings.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   /**
    * No variables are declared here, so every id is rejected.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 is observed; its changes go to onChangeSearchText.
      return localFieldId != 0?false:this.onChangeSearchText((MutableLiveData)object, fieldId);
   }
}
