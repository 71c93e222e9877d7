/*
 * Shows the favourites screen: a tab bar over a ViewPager2 whose pages come from HymnPagerAdapter,
 * with tab titles taken from a fixed array. onCreate sets the shared-axis enter and return
 * transitions. onCreateView inflates the layout, logs a select-content analytics event, fills the
 * pager and links it to the tabs, then tells two view models that the favourites screen is
 * showing. onViewCreated holds the enter transition until the first draw and sets the
 * elevation-scale exit and reenter transitions. The three lazily resolved view models are read
 * only inside onCreateView, after the fragment is attached.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.transition.Transition;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import app.databinding.TabPagerBindingBase;
import app.favorites.FavViewModel;
import app.favorites.HymnPagerAdapter;
import app.favorites.TabTitleAdapter;
import app.hymn.viewmodel.HymnViewModel;
import app.sort.FragmentType;

public final class FragmentFav extends Fragment {

    /**
     * Assigned in onCreateView from the inflated layout; every use of it in this class comes after
     * that assignment.
     */
    public TabPagerBindingBase binding;
    /**
     * getValue creates the view model on its first call and returns the same instance after that.
     * The three Lazy fields differ only in view model class and in the index passed to both
     * suppliers.
     */
    public final Lazy titleViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HymnViewModel.class),
            new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(0, this));
    public final Lazy navigationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(app.brinetix.HymnViewModel.class),
            new ViewModelStoreSupplier(1, this), new ViewModelFactorySupplier(1, this));
    public final Lazy favouriteViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavViewModel.class),
            new ViewModelStoreSupplier(2, this), new ViewModelFactorySupplier(2, this));

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The enter transition is postponed here and restarted by the one-shot pre-draw action, so
        // it runs only once the view is laid out and about to draw its first frame. Without that
        // listener the transition would stay postponed.
        postponeEnterTransition();
        // Run the pre-draw action once the view is about to be drawn
        OneShotPreDrawListener.add(view, new FragmentFavPreDrawAction(view, this));

        // Transition for when a new fragment comes in
        Transition exitTransition = new MaterialElevationScale(false);
        // Exit and reenter last 400 ms, less than half of the 900 ms enter and return set in
        // onCreate.
        exitTransition.setDuration(400L);
        setExitTransition(exitTransition);

        // The growing variant (true) plays when this fragment comes back into view after the
        // fragment that covered it is popped.
        Transition reenterTransition = new MaterialElevationScale(true);
        reenterTransition.setDuration(400L);
        setReenterTransition(reenterTransition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enter and return transitions
        Transition enterTransition = new MaterialSharedAxis(MaterialSharedAxis.Z, true);
        enterTransition.setDuration(900L);
        setEnterTransition(enterTransition);

        Transition returnTransition = new MaterialSharedAxis(MaterialSharedAxis.Z, false);
        returnTransition.setDuration(900L);
        setReturnTransition(returnTransition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
                com.talvirel.MethodistHymnBookOffline.R.layout.fragment_favorite, container, false);
        // The cast ties this class to a fragment_favorite layout that yields a
        // TabPagerBindingBase. Insets are requested on the coordinator layout here and on the root
        // layout at the end.
        ViewCompat.requestApplyInsets((binding = (TabPagerBindingBase) inflated).coordinatorLayout);

        // Analytics needs a Context. When the fragment has no activity, the context stays null and
        // the event below is skipped rather than logged.
        Activity activity = getActivity();
        Context applicationContext;
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
        } else {
            applicationContext = null;
        }
        // The event is logged each time a view is created, so coming back from the back stack logs
        // it again.
        Bundle params = BundleKt.bundleOf(
                new Pair<>(FirebaseAnalytics.Param.ITEM_NAME,
                "hymnFav"),
                new Pair<>(FirebaseAnalytics.Param.CONTENT_TYPE,
                "hymn_fav_frag"));
        if (applicationContext != null) {
            FirebaseAnalytics.getInstance(applicationContext).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        }

        // This is the first read of the favourites view model, so it is created here on the first
        // view.
        binding.setTabCallback((FavViewModel) favouriteViewModel.getValue());
        // Using the view lifecycle stops bound observable data from updating once the view is
        // destroyed, even if the fragment itself survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Adapter for the tab layout
        ViewPager2 pager = binding.viewPager;
        FragmentActivity hostActivity = getActivity();
        HymnPagerAdapter adapter;
        // With no activity the pager is given a null adapter and shows no pages.
        if (hostActivity != null) {
            adapter = new HymnPagerAdapter(hostActivity);
        } else {
            adapter = null;
        }
        pager.setAdapter(adapter);

        // Passed to TabTitleAdapter, which the mediator calls for each tab position the pager
        // adapter produces.
        String[] tabTitles = {"Brinetix", "Bible"};

        // Tab to fragment
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        TabTitleAdapter titleAdapter = new TabTitleAdapter(tabTitles);
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, titleAdapter);
        // The tab mediator is attached in place here. It may attach only once, and only after the
        // pager has an adapter. That is why setAdapter must stay above these steps.
        // Lets page swipes move the selected tab. The listener below, registered only if not
        // already present, lets tab taps move the pager.
        // Watches the adapter so the tabs can follow changes to its data.
        mediator.attach();

        ((HymnViewModel) titleViewModel.getValue()).selectHymnType("Favourites");
        ((app.brinetix.HymnViewModel) navigationViewModel.getValue()).title.setValue(FragmentType.FRAGMENT_FAV);

        ViewCompat.requestApplyInsets(binding.rootLayout);

        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
