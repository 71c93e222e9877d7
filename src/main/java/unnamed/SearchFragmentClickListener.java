/*
 * Handles clicks on the search screen, with type picking the action and fragment holding the
 * SearchFragment. Type 0 fades the tapped view and opens a filter dialog whose chips are bound to
 * the fragment's SettingsViewModel; type 1 opens a bottom dialog of five hymn-type choices; type 2
 * scrolls the results to the top. Any other type throws NullPointerException, and with no Activity
 * the dialog branches open nothing, though type 0 still fades the view.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.search.SearchFragment;
import com.google.android.material.chip.Chip;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.ChipFilterBinding;
import app.databinding.PostBindingBase;
import app.search.SearchTypeListener;
import app.search.ViewFadeCoroutine;
import app.settings.SettingsViewModel;

public final class SearchFragmentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and never changes after construction.
     */
    public final int type;
    /**
     * Held as Object and cast to SearchFragment in each branch, so a wrong type fails only when
     * clicked.
     */
    public final Object fragment;

    public SearchFragmentClickListener(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    SearchFragment searchFragment = (SearchFragment) this.fragment;
                    // When isSearchActive is true the results jump to position 0 at once;
                    // otherwise they animate there with smoothScrollToPosition.
                    boolean searchActive = searchFragment.isSearchActive;
                    PostBindingBase postBindingBase = searchFragment.binding;
                    // A null binding is reported as Kotlin's lateinit
                    // UninitializedPropertyAccessException, as in the FragmentBrinetix scroll
                    // action.
                    if (postBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (searchActive) {
                        postBindingBase.recyclerView.scrollToPosition(0);
                    } else {
                        postBindingBase.recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    throw null;
                }
            } else {
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                // A snapshot of the current value taken at click time; LiveData returns null
                // before any value is set, and that null is passed on to every choice listener.
                String hymnType = searchFragment.getViewModel().getSearchResultsLiveData().getValue();
                Activity activity = searchFragment.getActivity();
                if (activity != null) {
                    // One SearchTypeListener wrapping the fragment is shared by all five choices,
                    // which differ only by their index 0 to 4.
                    SearchTypeListener setHymnType = new SearchTypeListener(searchFragment);
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    // Each window setting is guarded on its own, so a null window leaves the
                    // dialog with default background, position and animation.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    if (window != null) {
                        window.setGravity(80);
                    }
                    if (window != null) {
                        window.clearFlags(2);
                    }
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            attributes.windowAnimations = R.style.DialogBottomAnimation;
                        }
                    }
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    // Inflated with no parent, so the dialog provides the container once setView
                    // runs.
                    View dialogView = layoutInflater.inflate(R.layout.select_hymn_type, null);
                    ((TextView) dialogView.findViewById(R.id.m)).setOnClickListener(new AnswerClickListener(0, hymnType, setHymnType, dialog));
                    ((TextView) dialogView.findViewById(R.id.yhymn)).setOnClickListener(new AnswerClickListener(1, hymnType, setHymnType, dialog));
                    ((TextView) dialogView.findViewById(R.id.w)).setOnClickListener(new AnswerClickListener(2, hymnType, setHymnType, dialog));
                    ((TextView) dialogView.findViewById(R.id.c)).setOnClickListener(new AnswerClickListener(3, hymnType, setHymnType, dialog));
                    ((TextView) dialogView.findViewById(R.id.a)).setOnClickListener(new AnswerClickListener(4, hymnType, setHymnType, dialog));
                    // setView installs the custom view in the dialog's controller; a layout
                    // resource id of 0 means no separate layout is inflated.
                    dialog.setView(dialogView);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        } else {
            // Launched without waiting and before the Activity check, so the fade runs even if no
            // dialog opens; lifecycleScope cancels it if the fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((SearchFragment) this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewFadeCoroutine(view, null));
            FragmentActivity activity = ((SearchFragment) this.fragment).getActivity();
            if (activity != null) {
                // The same instance backs the chip bindings, both observers and both check-change
                // dispatchers.
                SettingsViewModel settingsViewModel = (SettingsViewModel) ((SearchFragment) this.fragment).getHymnViewModel();
                LifecycleOwner lifecycleOwner = ((SearchFragment) this.fragment).getViewLifecycleOwner();
                AlertDialog create = new AlertDialog.Builder(activity).create();
                LayoutInflater from = LayoutInflater.from(activity);
                ChipFilterBinding dailogFilterBinding = DataBindingUtil.inflate(from, R.layout.dailog_filter, null, false);
                // The view lifecycle owner lets the binding's LiveData expressions update the
                // chips while the fragment's view exists.
                dailogFilterBinding.setLifecycleOwner(lifecycleOwner);
                dailogFilterBinding.setAppViewModel(settingsViewModel);
                Window window = create.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(8388661);
                    window.clearFlags(2);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.windowAnimations = R.style.HymnListDialogAnim;
                    }
                }
                // Container and icon both close the dialog, since DialogDismissListener types 0
                // and 1 behave the same.
                dailogFilterBinding.chipContainer.setOnClickListener(new DialogDismissListener(0, create));
                dailogFilterBinding.chipIcon.setOnClickListener(new DialogDismissListener(1, create));
                Chip chip = dailogFilterBinding.numberChip;
                // numberChip is checked first and only then made non-checkable, so it stays shown
                // as selected.
                chip.setChecked(true);
                Chip chip2 = dailogFilterBinding.numberChip;
                chip2.setCheckable(false);
                // These observers use the view lifecycle owner, so LiveData removes them when that
                // lifecycle is destroyed rather than when the dialog closes; each click adds
                // another pair bound to the new binding.
                settingsViewModel.importantPostData.observe(lifecycleOwner, new ChipStateObserver<>(0, dailogFilterBinding));
                settingsViewModel.reflectionData.observe(lifecycleOwner, new ChipStateObserver<>(1, dailogFilterBinding));
                // Check changes on secondChip and allChip go back to the same model through
                // dispatcher types 0 and 1.
                dailogFilterBinding.secondChip.setOnCheckedChangeListener(new CheckChangeDispatcher(0, settingsViewModel));
                dailogFilterBinding.allChip.setOnCheckedChangeListener(new CheckChangeDispatcher(1, settingsViewModel));
                create.setView(dailogFilterBinding.getRoot());
                create.show();
            }
        }
    }
}
