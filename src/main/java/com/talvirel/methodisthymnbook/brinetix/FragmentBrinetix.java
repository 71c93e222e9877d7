/*
 * A home screen fragment that inflates the hymn list layout, binds it to a hymn view model, and
 * attaches click listeners, a scroll listener and coroutine collectors to the binding once the
 * view exists. onCreate sets 900 ms shared-axis enter and return transitions and takes over back
 * presses. onCreateView must run before onViewCreated, because every getBinding call throws until
 * the binding is stored. Tapping a hymn stores it in the search model, then navigates either
 * through this fragment's own nav graph or, when the activity has a second navigation host, inside
 * that host.
 */
package com.talvirel.methodisthymnbook.brinetix;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Transition;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.sort.FragmentType;
import app.databinding.HomeScreenBinding;
import app.hymn.ui.AllHymnAdapter;
import app.hymn.ui.GridHymnAdapter;
import app.hymn.ui.HymnScrollListener;
import app.hymn.ui.BrinetixImageLoader;
import app.hymn.ui.BrinetixRecyclerSetup;
import app.hymn.ui.LoadingVisibilityCollectorKt;
import app.hymn.ui.SortDialogClickListener;
import app.hymn.ui.ThreeHymnAdapter;
import app.hymn.ui.VerseOfDayCollectorKt;
import app.hymn.model.HymnEntry;
import app.hymn.viewmodel.HymnViewModel;
import app.posts.PostViewModel;
import app.settings.SettingsViewModel;
import app.history.ConnectionUtils;

import com.talvirel.MethodistHymnBookOffline.R;

import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialSharedAxis;

import unnamed.FragmentBrinetixClickListener;

/**
 * Implements the click interfaces of three adapters, so taps from each adapter type can arrive at
 * onItemClick.
 */
public final class FragmentBrinetix extends Fragment implements AllHymnAdapter.HymnClickListener, GridHymnAdapter.GridHymnClickListener, ThreeHymnAdapter.ThreeHymnClickListener {
    public static final int DEFAULT_STATE;
    /**
     * Each delegate builds its view model only on the first getValue. The four delegates differ
     * only in the view model class and the index given to both provider objects.
     */
    public final Lazy brinetixModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelFactoryProvider(0, this));
    public final Lazy displayModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostViewModel.class), new ViewModelStoreProvider(1, this), new ViewModelFactoryProvider(1, this));
    public final Lazy searchModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HymnViewModel.class), new ViewModelStoreProvider(2, this), new ViewModelFactoryProvider(2, this));
    // Second navigation host; null when the layout has none.
    public View navHostView;
    /**
     * Typed with app.brinetix.HymnViewModel, which is a different class from the
     * app.hymn.viewmodel.HymnViewModel behind searchModel. onCreateView uses it only to record the
     * current fragment.
     */
    public final Lazy activityModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(app.brinetix.HymnViewModel.class), new ViewModelStoreProvider(3, this), new ViewModelFactoryProvider(3, this));
    public boolean scrollPending;
    /**
     * Null until onCreateView assigns it. It is read through getBinding, which throws while it is
     * null.
     */
    public HomeScreenBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onItemClick(View v, HymnEntry entry) {
        CharSequence label;
        Intrinsics.checkNotNullParameter(v, "cardView");
        Intrinsics.checkNotNullParameter(entry, "data");
        // Set before either navigation branch runs, so the chosen hymn is in the search model
        // whichever host opens next.
        getSearchModel().setCurrentHymnData(entry);
        // Pairs the tapped card with the transition name HymnDetails. Only the single-host branch
        // passes these extras; the two-pane branch navigates without them.
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(v, "HymnDetails"));
        // navHostView is looked up in onViewCreated. Null means the layout has a single host, so
        // this fragment's own NavController is used.
        if (this.navHostView == null) {
            NavController controller = NavHostFragment.findNavController(this);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            NavDestination destination = controller.getCurrentDestination();
            // Navigates only while the current destination is still this fragment. A second tap
            // arriving after the first navigate finds a different destination and is ignored, so
            // this fragment's action is never called from another destination.
            if (destination != null && destination.getId() == R.id.fragmentBrinetix) {
                NavController controller2 = NavHostFragment.findNavController(this);
                Intrinsics.checkNotNullExpressionValue(controller2, "NavHostFragment.findNavController(this)");
                controller2.navigate(R.id.action_fragmentBrinetix_to_fragmentHymnDisplay, null, null, extras);
            }
        } else {
            // label ends up null when there is no host view or no current destination. areEqual
            // then reports it unequal to display, so the detail screen opens.
            View navHost = this.navHostView;
            if (navHost != null) {
                NavController controller = Navigation.findNavController(navHost);
                Intrinsics.checkNotNullExpressionValue(controller, "Navigation.findNavController(this)");
                NavDestination destination = controller.getCurrentDestination();
                if (destination != null) {
                    label = destination.getLabel();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // Skips navigation when the second host already shows the destination labelled
            // display, so repeated taps do not push more detail screens.
            if (!Intrinsics.areEqual(label, "display")) {
                View detailHost = this.navHostView;
                // Non-null here, because this branch runs only when navHostView was non-null at
                // the check above.
                Intrinsics.checkNotNull(detailHost);
                NavController controller2 = Navigation.findNavController(detailHost);
                Intrinsics.checkNotNullExpressionValue(controller2, "Navigation.findNavController(this)");
                controller2.navigate(R.id.fragment_item_detail, null, null, null);
            }
        }
    }

    /**
     * These static accessors take the fragment as an argument, so code outside this class that
     * holds a FragmentBrinetix can reach its lazily built models and binding.
     */
    public static final PostViewModel getDisplayModel(FragmentBrinetix brinetix) {
        return (PostViewModel) brinetix.displayModel$delegate.getValue();
    }

    public static final SettingsViewModel getBrinetixModel(FragmentBrinetix brinetix) {
        return (SettingsViewModel) brinetix.brinetixModel$delegate.getValue();
    }

    /**
     * Throws if called before the binding is set in onCreateView, or with no binding.
     */
    public static final HomeScreenBinding getBinding(FragmentBrinetix brinetix) {
        HomeScreenBinding current = brinetix.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final HymnViewModel getSearchModel() {
        return (HymnViewModel) this.searchModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each getBinding call here relies on onCreateView having stored the binding, which the
        // fragment lifecycle ensures happens before onViewCreated.
        getBinding(this).titleText.setOnClickListener(new FragmentBrinetixClickListener(0, this));
        getBinding(this).footerLayout.setOnClickListener(new FragmentBrinetixClickListener(1, this));
        // Coroutines started in the view lifecycle scope are cancelled when the view is destroyed,
        // so these collectors stop with the view and a recreated view gets fresh ones.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VerseOfDayCollectorKt.verseOfDayCollector(this, cont));
        getBinding(this).backgroundImage.setOnClickListener(new FragmentBrinetixClickListener(2, this));
        getBinding(this).shadowImage.setOnClickListener(new SortDialogClickListener(this));
        getBinding(this).fab.setOnClickListener(new FragmentBrinetixClickListener(3, this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadingVisibilityCollectorKt.loadingVisibilityCollector(this, cont));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BrinetixRecyclerSetup(this).invokeSuspend(cont));
        getBinding(this).recyclerView.addOnScrollListener(new HymnScrollListener(this));
        getBinding(this).iconImage.setOnClickListener(new FragmentBrinetixClickListener(4, this));
        Activity activity = getActivity();
        // findViewById returns null when the activity layout lacks this id, which selects the
        // single-host branch in onItemClick. The field is assigned here, before any tap can be
        // delivered.
        this.navHostView = activity != null ? activity.findViewById(R.id.nav_host_fragment_main_two) : null;
        // Holds the enter transition until PreDrawRunnable releases it. Without the pre-draw hook
        // below, the fragment would stay postponed.
        postponeEnterTransition();
        // Runs startPostponedEnterTransition once before the first draw, once the list has laid out.
        Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(view, new PreDrawRunnable(view, this)), "OneShotPreDrawListener.add(this) { action(this) }");
        // Scale transitions of 400 ms, set after postponeEnterTransition and the pre-draw hook.
        Transition scale = new MaterialElevationScale(false);
        scale.setDuration(400);
        Transition scaleTransition = scale;
        // The exit transition plays when this fragment is replaced going forward, and the reenter
        // transition plays when it returns from the back stack. The false and true arguments set
        // the scale direction for each.
        setExitTransition(scaleTransition);
        Transition scale2 = new MaterialElevationScale(true);
        scale2.setDuration(400);
        Transition scaleTransition2 = scale2;
        setReenterTransition(scaleTransition2);
        // Unlike the coroutines above, this one runs in the fragment's own lifecycle scope. It is
        // not cancelled with the view and continues until the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BrinetixImageLoader(this).invokeSuspend(cont));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_brinetix, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (HomeScreenBinding) inflated;
        // Runs on each view creation: it passes null to selectHymnType and marks FRAGMENT_ALLHYMNS
        // as current in the second view model, before the binding receives the search model.
        getSearchModel().selectHymnType(null);
        ((app.brinetix.HymnViewModel) this.activityModel$delegate.getValue()).getCurrentFragment().setValue(FragmentType.FRAGMENT_ALLHYMNS);
        HomeScreenBinding binding = this.binding;
        // binding was just assigned from a checked non-null inflate result, so the throw branches
        // below are not reached in practice; they mirror the getBinding null contract.
        if (binding != null) {
            binding.setViewModel(getSearchModel());
            HomeScreenBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Using the view lifecycle owner lets bound observable data stop updating the layout
            // once this view is destroyed.
            current.setLifecycleOwner(getViewLifecycleOwner());
            HomeScreenBinding current2 = this.binding;
            if (current2 != null) {
                View view = current2.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Enter and return share the 900 ms duration and the same axis. The boolean sets the
        // forward direction for entering and the backward direction for returning.
        Transition axis = new MaterialSharedAxis(2, true);
        long duration = 900;
        axis.setDuration(duration);
        Transition axisTransition = axis;
        setEnterTransition(axisTransition);
        Transition axis2 = new MaterialSharedAxis(2, false);
        axis2.setDuration(duration);
        Transition axisTransition2 = axis2;
        setReturnTransition(axisTransition2);
        // When the fragment has no activity, no back callback is registered.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Registered with this fragment as owner, so the callback is removed with its
                // lifecycle; back presses go to ConnectionUtils.closeApp instead of the default pop.
                dispatcher.addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // A callback bound to an owner receives back presses only while this
                        // fragment is at least started. The activity null check covers detachment.
                        FragmentActivity hostActivity = FragmentBrinetix.this.getActivity();
                        if (hostActivity != null) {
                            ConnectionUtils.closeApp(hostActivity);
                        }
                    }
                });
            }
        }
    }
}
