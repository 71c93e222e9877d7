/*
 * Holds the views shared by bottom-sheet bindings and passes the component, the root and the
 * observed-field count on to ViewDataBinding. The constructor accepts the close icon and the grid
 * but keeps no field for either of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBindingBase extends ViewDataBinding {
   public final ConstraintLayout sheetLayout;
   public final View divider;
   public final EditText searchEdit;


   public BottomSheetBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout sheetLayout, ImageView closeSheet, View divider, GridView gridView, EditText searchEdit) {
      super(bindingComponent, root, localFieldCount);
      this.sheetLayout = sheetLayout;
      this.divider = divider;
      this.searchEdit = searchEdit;
   }
}
