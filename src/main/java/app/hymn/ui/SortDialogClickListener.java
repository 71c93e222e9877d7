package app.hymn.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix;

import app.databinding.RadioSettingsBindingBase;
import app.settings.SetSortOrderCoroutineKt;
import app.settings.SettingsViewModel;
import app.settings.SortOrder;
import app.sort.SortCheckedChangeListener;
import app.sort.SortObserver;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import unnamed.DialogDismissOnClickListener;

/**
 * Handles the sort button click in FragmentBrinetix. It first launches FadeInButtonCoroutine on
 * the clicked view. If the fragment has an activity, it then builds and shows a sort dialog from
 * the dailog_sort binding. The dialog's radio state follows the model's dataFlow through a
 * LiveData observer. A radio change goes through SortCheckedChangeListener to SortOrderSetter,
 * which saves the chosen order by launching SetSortOrderCoroutine in the view model's scope.
 */
public final class SortDialogClickListener implements View.OnClickListener {
   public final FragmentBrinetix fragment;

   public SortDialogClickListener(FragmentBrinetix fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // This is launched before the activity check, so the button fade runs even when no dialog
      // follows.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FadeInButtonCoroutine(view, null));
      FragmentActivity activity = this.fragment.getActivity();
      // getActivity is null when the fragment is not attached to an activity; then no dialog is
      // built.
      if(activity != null) {
         Flow<SortOrder> sortOrder = FragmentBrinetix.getBrinetixModel(this.fragment).dataFlow;
         // The view lifecycle owner is used so the observer is removed once the fragment's view is
         // destroyed. Each click adds another observer, and each one stays until then.
         LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
         SortDialogClickListener.SortOrderSetter setSortOrder = new SortDialogClickListener.SortOrderSetter();
         AlertDialog dialog = (new AlertDialog.Builder(activity)).create();
         LayoutInflater inflater = LayoutInflater.from(activity);
         DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
         // The binding is inflated without a parent; its root is handed to the dialog later
         // through setView.
         RadioSettingsBindingBase binding = (RadioSettingsBindingBase)DataBindingUtil.inflate(inflater, R.layout.dailog_sort, null, false, defaultComponent);
         // A null window only skips the styling below; the dialog is still configured and shown.
         Window window = dialog.getWindow();
         if(window != null) {
            // android.R.color.transparent
            window.setBackgroundDrawableResource(17170445);
            // Gravity.TOP | Gravity.END
            window.setGravity(8388661);
            window.clearFlags(2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if(attributes != null) {
               // The attributes object is changed in place, so the animation style takes effect
               // without calling setAttributes.
               attributes.windowAnimations = R.style.HymnListDialogAnim;
            }
         }

         // The LiveData collects the flow only while it has an active observer, so the radio state
         // tracks changes made while the dialog is open.
         LiveData<SortOrder> sortOrderData = FlowLiveDataConversions.asLiveData(sortOrder);
         SortObserver sortObserver = new SortObserver(binding);
         sortOrderData.observe(lifecycleOwner, sortObserver);
         RadioGroup radioGroup = binding.radioGroup;
         // The listener receives the activity, the dialog and the setter; the setter is what turns
         // a chosen order into a saved one.
         SortCheckedChangeListener checkedChangeListener = new SortCheckedChangeListener(activity, dialog, setSortOrder);
         radioGroup.setOnCheckedChangeListener(checkedChangeListener);
         // The close icon and the root layout both dismiss the dialog, each built with a different
         // int argument.
         binding.closeIcon.setOnClickListener(new DialogDismissOnClickListener(0, dialog));
         binding.rootLayout.setOnClickListener(new DialogDismissOnClickListener(1, dialog));
         dialog.setCanceledOnTouchOutside(true);
         // The view is set before show so the dialog appears with the sort layout already in
         // place.
         dialog.setView(binding.getRoot());
         dialog.show();
      }
   }

   /**
    * Function1 that receives the SortOrder picked in the dialog and persists it through
    * SetSortOrderCoroutine.
    */
   final class SortOrderSetter extends Lambda implements Function1 {
      SortOrderSetter() {
         super(1);
      }

      @Override
      public Object invoke(Object value) {
         // An argument that is not a SortOrder makes this cast throw a ClassCastException.
         SortOrder sortOrder = (SortOrder)value;
         SettingsViewModel model = FragmentBrinetix.getBrinetixModel(SortDialogClickListener.this.fragment);
         // The view model is looked up on each call, and the save runs in viewModelScope. The save
         // therefore continues after the dialog or the fragment's view goes away, and is cancelled
         // only when the model is cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SetSortOrderCoroutineKt.SetSortOrderCoroutine(model, sortOrder, cont));
         return Unit.INSTANCE;
      }
   }
}
