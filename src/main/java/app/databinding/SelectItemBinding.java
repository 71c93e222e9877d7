/*
 * Binding for a select-item row that has a root layout and one text view, with no variables and no
 * observed data. The constructor maps two slots, clears the root's tag, stores the binding on the
 * view and invalidates. executeBindings only clears the flags, so each pass leaves the views as
 * the layout set them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.MethodistHymnBookOffline.R;

public class SelectItemBinding extends ToolbarBaseBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Only the text view is found by id; slot 0, the root layout, comes from its binding tag.
      VIEW_IDS.put(R.id.selectTxt, 1);
   }

   public SelectItemBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, VIEW_IDS));
   }

   private SelectItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1]);
      this.rootLayout.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // 1 is the only bit this class uses; it makes hasPendingBindings report true until the
         // next pass runs.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
