/*
 * Binds the main screen layout together with two included layouts, a header and a bottom menu,
 * each of which has its own child binding. The constructor builds the views and the children from
 * twenty slots, registers the children as contained, and calls invalidateAll. onFieldChange turns
 * a change in the bottom menu or the header into dirty bit 1 or bit 2. executeBindings hands null
 * view models to the children for some bits and then runs each child's pending bindings, and
 * hasPendingBindings also reports work pending in either child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.card.MaterialCardView;

public class MainActivityBinding3 extends MainBaseBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(20);
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags = -1L;
   public final CoordinatorLayout coordinator;


   static {
      // The header include sits inside slot 0 and fills slot 2; the bottom menu include sits
      // inside slot 1 and fills slot 3.
      INCLUDED_LAYOUTS.setIncludes(0, new String[]{"header_view"}, new int[]{2}, new int[]{R.layout.header_view});
      INCLUDED_LAYOUTS.setIncludes(1, new String[]{"bottom_main_menu"}, new int[]{3}, new int[]{R.layout.bottom_main_menu});
      VIEW_IDS = new SparseIntArray();
      // The remaining views are found by id and fill slots 4 to 19.
      VIEW_IDS.put(R.id.nav_host_fragment_content_main, 4);
      VIEW_IDS.put(R.id.menuParent, 5);
      VIEW_IDS.put(R.id.notifCardview, 6);
      VIEW_IDS.put(R.id.notifContainer, 7);
      VIEW_IDS.put(R.id.closeMenu, 8);
      VIEW_IDS.put(R.id.settingsIcon, 9);
      VIEW_IDS.put(R.id.settingsTV, 10);
      VIEW_IDS.put(R.id.shareIcon, 11);
      VIEW_IDS.put(R.id.shareTV, 12);
      VIEW_IDS.put(R.id.reviewIcon, 13);
      VIEW_IDS.put(R.id.reviewTV, 14);
      VIEW_IDS.put(R.id.msgIcon, 15);
      VIEW_IDS.put(R.id.messageTV, 16);
      VIEW_IDS.put(R.id.exit, 17);
      VIEW_IDS.put(R.id.textView16, 18);
      VIEW_IDS.put(R.id.adsContainer, 19);
   }

   public MainActivityBinding3(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 20, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private MainActivityBinding3(DataBindingComponent component, View view, Object[] bindings) {
      // Two observed fields: 0 for the bottom menu binding and 1 for the header binding.
      super(component, view, 2, (FrameLayout)bindings[19], (AbstractMenuBinding)bindings[3], (ImageView)bindings[8], (ImageView)bindings[17], (PlayerControlsBinding)bindings[2], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[5], (TextView)bindings[16], (ImageView)bindings[15], (FragmentContainerView)bindings[4], (MaterialCardView)bindings[6], (ConstraintLayout)bindings[7], (ImageView)bindings[13], (TextView)bindings[14], (ImageView)bindings[9], (TextView)bindings[10], (ImageView)bindings[11], (TextView)bindings[12], (TextView)bindings[18]);
      // Registers each child with this parent so that the child's work runs inside this binding's
      // pass.
      this.setContainedBinding(this.headerBinding);
      this.setContainedBinding(this.bottomMenuBinding);

      this.mainConstraint.setTag(null);
      this.coordinator = (CoordinatorLayout)bindings[1];
      this.coordinator.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Only field id 0 counts, and it sets bit 1 for a bottom menu change.
    */
   private boolean onChangeBottomMenuBinding(AbstractMenuBinding bottomMenu, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   /**
    * Only field id 0 counts, and it sets bit 2 for a header change.
    */
   private boolean onChangeHeaderBinding(PlayerControlsBinding header, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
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

      // Mask 48 covers bits 16 and 32, and mask 40 covers bits 8 and 32. No method here sets bit 8
      // or bit 16, so only invalidateAll's 32 selects these two branches.
      long bottomMenuFlags = flags & 48L;
      if((40L & flags) != 0L) {
         this.headerBinding.setMenuViewModel(null);
      }

      if(bottomMenuFlags != 0L) {
         this.bottomMenuBinding.setAudioViewModel(null);
      }

      // The children run after this binding's own updates, so they see any value just handed to
      // them.
      this.bottomMenuBinding.executePendingBindings();
      this.headerBinding.executePendingBindings();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Checked after the lock is released, so this binding's monitor is not held while the
      // children are queried.
      if(this.bottomMenuBinding.hasPendingBindings()) {
         return true;
      } else if(this.headerBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 32 selects both child-setter branches, and the children are invalidated too so that the
         // whole tree is bound again.
         this.dirtyFlags = 32L;
      }

      this.bottomMenuBinding.invalidateAll();
      this.headerBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local field 0 is the bottom menu and 1 is the header; any other id is ignored.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            changed = false;
         } else {
            changed = this.onChangeHeaderBinding((PlayerControlsBinding)object, fieldId);
         }
      } else {
         changed = this.onChangeBottomMenuBinding((AbstractMenuBinding)object, fieldId);
      }

      return changed;
   }
}
