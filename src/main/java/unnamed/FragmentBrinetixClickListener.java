/*
 * Handles clicks from FragmentBrinetix, with type choosing the action and fragment holding the
 * FragmentBrinetix that every branch casts to. Types 0 and 1 both open the verse dialog through
 * ConnectionUtils.showDialog, fed by the repository's verseFlow and the fragment's lifecycle
 * scope. Type 2 fades the tapped view and opens a page-choice dialog bound to the fragment's
 * SettingsViewModel; type 3 sets elevation-scale transitions, navigates to the search screen and
 * animates the floating action button; type 4 scrolls the list to the top. Actions that need an
 * Activity do nothing when getActivity returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Transition;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.transition.MaterialElevationScale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.PageIndicatorBaseBinding;
import app.databinding.HomeScreenBinding;
import app.history.ConnectionUtils;
import app.hymn.ui.FadeInViewCoroutine;
import app.settings.SettingsViewModel;

/**
 * One click handler for several FragmentBrinetix buttons, selected by type 0 to 4; any other type
 * throws.
 */
public final class FragmentBrinetixClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;
    /**
     * Held as Object and cast to FragmentBrinetix inside each branch, so a wrong type fails with
     * ClassCastException only when clicked.
     */
    public final Object fragment;

    public FragmentBrinetixClickListener(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            FragmentBrinetix fragmentBrinetix = (FragmentBrinetix) this.fragment;
                            // When scrollPending is true the list jumps straight to position 0;
                            // otherwise it animates there with smoothScrollToPosition.
                            boolean scrollPending = fragmentBrinetix.scrollPending;
                            HomeScreenBinding binding = fragmentBrinetix.binding;
                            // A null binding means the view was never set up; Kotlin's lateinit
                            // rule is reproduced by throwing UninitializedPropertyAccessException.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (scrollPending) {
                                binding.recyclerView.scrollToPosition(0);
                            } else {
                                binding.recyclerView.smoothScrollToPosition(0);
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        FragmentBrinetix fragmentBrinetix2 = (FragmentBrinetix) this.fragment;
                        fragmentBrinetix2.getClass();
                        // Exit and reenter transitions are set before navigate so the fragment
                        // transaction started by navigation picks them up; false scales the
                        // leaving screen down, true scales it back up on return, each over 900 ms.
                        Transition exitTransition = new MaterialElevationScale(false);
                        exitTransition.setDuration(900);
                        fragmentBrinetix2.setExitTransition(exitTransition);
                        Transition reenterTransition = new MaterialElevationScale(true);
                        reenterTransition.setDuration(900);
                        fragmentBrinetix2.setReenterTransition(reenterTransition);
                        NavController navController = NavHostFragment.findNavController(fragmentBrinetix2);
                        navController.navigate(R.id.searchFragment, null, null, null);
                        ExtendedFloatingActionButton extendedFloatingActionButton = FragmentBrinetix.getBinding((FragmentBrinetix) this.fragment).fab;
                        ConnectionUtils.animateVisibility(extendedFloatingActionButton, 8, 0, 2);
                    }
                } else {
                    // The fade coroutine runs in the lifecycle scope without being awaited and
                    // starts before the Activity check, so the tapped view fades even when no
                    // dialog follows; lifecycleScope cancels it if the fragment is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((FragmentBrinetix) this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FadeInViewCoroutine(view, null));
                    FragmentActivity activity = ((FragmentBrinetix) this.fragment).getActivity();
                    if (activity != null) {
                        // The dialog binding uses the view lifecycle owner, so LiveData in
                        // brinetixModel updates the dialog only while the fragment's view exists.
                        SettingsViewModel brinetixModel = FragmentBrinetix.getBrinetixModel((FragmentBrinetix) this.fragment);
                        LifecycleOwner lifecycleOwner = ((FragmentBrinetix) this.fragment).getViewLifecycleOwner();
                        // A new dialog is built on every click, and its window is styled before
                        // setView and show.
                        AlertDialog create = new AlertDialog.Builder(activity).create();
                        LayoutInflater from = LayoutInflater.from(activity);
                        PageIndicatorBaseBinding dailogLayoutBinding = DataBindingUtil.inflate(from, R.layout.dailog_layout, null, false);
                        dailogLayoutBinding.setLifecycleOwner(lifecycleOwner);
                        dailogLayoutBinding.setViewModel(brinetixModel);
                        Window window = create.getWindow();
                        // getWindow can return null, in which case the dialog shows with default
                        // window styling.
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            window.setGravity(8388661);
                            window.clearFlags(2);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            if (attributes != null) {
                                attributes.windowAnimations = R.style.HymnListDialogAnim;
                            }
                        }
                        // All three images share the same model and dialog and differ only by the
                        // index 0, 1 or 2 given to PageChoiceClickListener.
                        dailogLayoutBinding.imageOne.setOnClickListener(new PageChoiceClickListener(0, brinetixModel, create));
                        dailogLayoutBinding.imageThree.setOnClickListener(new PageChoiceClickListener(1, brinetixModel, create));
                        dailogLayoutBinding.imageFive.setOnClickListener(new PageChoiceClickListener(2, brinetixModel, create));
                        // Tapping either the container or the close icon closes the dialog.
                        dailogLayoutBinding.containerOne.setOnClickListener(new DialogDismissClickListener(0, create));
                        dailogLayoutBinding.closeI.setOnClickListener(new DialogDismissClickListener(1, create));
                        // The root was inflated with no parent, so the dialog supplies its
                        // container.
                        create.setView(dailogLayoutBinding.getRoot());
                        create.show();
                        return;
                    }
                    return;
                }
            } else {
                FragmentActivity activity2 = ((FragmentBrinetix) this.fragment).getActivity();
                if (activity2 != null) {
                    // The repository's verseFlow is looked up on each click, so the dialog gets
                    // whatever flow the repository holds at that moment; type 0 below follows the
                    // same path.
                    ConnectionUtils.showDialog(activity2, LifecycleOwnerKt.getLifecycleScope((FragmentBrinetix) this.fragment), FragmentBrinetix.getDisplayModel((FragmentBrinetix) this.fragment).getRepository().verseFlow);
                    return;
                }
                return;
            }
        } else {
            FragmentActivity activity3 = ((FragmentBrinetix) this.fragment).getActivity();
            if (activity3 != null) {
                ConnectionUtils.showDialog(activity3, LifecycleOwnerKt.getLifecycleScope((FragmentBrinetix) this.fragment), FragmentBrinetix.getDisplayModel((FragmentBrinetix) this.fragment).getRepository().verseFlow);
            }
        }
    }
}
