package com.talvirel.methodisthymnbook.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import b0.i.j.l_2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import e0.r.c.t;

import app.databinding.TabPagerBindingBase;
import app.favorites.FavViewModel;
import app.favorites.HymnPagerAdapter;
import app.favorites.TabTitleAdapter;
import app.hymn.viewmodel.HymnViewModel;
import app.brinetix.NavigationViewModel;
import app.sort.FragmentType;

import l.e.b.d.e0.k;

/**
 * Shows the favourites in a two-tab pager. All three view models come from the host activity's
 * store and factory, so they are shared with the activity rather than owned by this fragment.
 */
public final class FragmentFav extends Fragment {

    public TabPagerBindingBase binding;
    /**
     * Index 0 of each provider. Indices 1 and 2 below resolve to the same activity store and
     * factory.
     */
    public final e0.e titleViewModel = b0.i.b.e.x(this, t.a(HymnViewModel.class),
            new FragmentFavStoreProvider(0, this), new FragmentFavFactoryProvider(0, this));
    public final e0.e navigationViewModel = b0.i.b.e.x(this, t.a(NavigationViewModel.class),
            new FragmentFavStoreProvider(1, this), new FragmentFavFactoryProvider(1, this));
    public final e0.e favouriteViewModel = b0.i.b.e.x(this, t.a(FavViewModel.class),
            new FragmentFavStoreProvider(2, this), new FragmentFavFactoryProvider(2, this));

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        I0();
        // Run the pre-draw action once the view is about to be drawn
        l_2.a(view, new FragmentFavPreDrawAction(view, this));

        // Transition for when a new fragment comes in
        b0.b0.l_2 exitTransition = new k(false);
        exitTransition.k_3 = 400L;
        B().h = exitTransition;

        // Same value as the exit transition but with the opposite flag, so leaving and coming back
        // stay in step.
        b0.b0.l_2 reenterTransition = new k(true);
        reenterTransition.k_3 = 400L;
        B().i = reenterTransition;
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);

        // Enter and return transitions
        b0.b0.l_2 enterTransition = new l.e.b.d.e0.l_2(2, true);
        // Longer than the 400 used for exit and re-enter in C0.
        enterTransition.k_3 = 900L;
        B().f = enterTransition;

        b0.b0.l_2 returnTransition = new l.e.b.d.e0.l_2(2, false);
        returnTransition.k_3 = 900L;
        B().g = returnTransition;
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = b0.l.e.c(inflater,
                com.talvirel.MethodistHymnBookOffline.R.layout.fragment_favorite, container, false);
        b0.i.b.e.X((binding = (TabPagerBindingBase) inflated).coordinatorLayout);

        Activity activity = C();
        Context applicationContext;
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
        } else {
            applicationContext = null;
        }
        // Logged only while a host activity exists. A detached fragment skips the event instead of
        // failing.
        Bundle params = l.b.c.a.a.N(
                FirebaseAnalytics.Param.ITEM_NAME,
                "hymnFav",
                FirebaseAnalytics.Param.CONTENT_TYPE,
                "hymn_fav_frag");
        if (applicationContext != null) {
            FirebaseAnalytics.getInstance(applicationContext).a(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        }

        binding.setTabCallback((FavViewModel) favouriteViewModel.getValue());
        binding.t(S());

        // Adapter for the tab layout
        ViewPager2 pager = binding.viewPager;
        // With no host activity the pager gets a null adapter, and the tab attach below then
        // throws.
        b0.o.b.e hostActivity = C();
        HymnPagerAdapter adapter;
        if (hostActivity != null) {
            adapter = new HymnPagerAdapter(hostActivity);
        } else {
            adapter = null;
        }
        pager.setAdapter(adapter);

        // Tab labels go by position, so this order must follow the pager's pages.
        String[] tabTitles = {"Brinetix", "Bible"};

        // Tab to fragment
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        TabTitleAdapter titleAdapter = new TabTitleAdapter(tabTitles);
        l.e.b.d.z.e mediator = new l.e.b.d.z.e(tabLayout, viewPager, titleAdapter);
        // The tab mediator is attached in place here. It may attach only once, and only after the
        // pager has an adapter. That is why setAdapter must stay above these steps.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        TabLayout mediatorTabs = mediator.a;
        l.e.b.d.z.e.c pageChangeCallback = mediator.f = new l.e.b.d.z.e.c(mediatorTabs);
        // Lets page swipes move the selected tab. The listener below, registered only if not
        // already present, lets tab taps move the pager.
        mediator.b.k.a.add(pageChangeCallback);
        ViewPager2 mediatorPager = mediator.b;
        l.e.b.d.z.e.d tabSelectedListener = new l.e.b.d.z.e.d(mediatorPager, true);
        mediator.g = tabSelectedListener;
        TabLayout listenerTabs = mediator.a;
        if (!listenerTabs.O.contains(tabSelectedListener)) {
            listenerTabs.O.add(tabSelectedListener);
        }
        // Watches the adapter so the tabs can follow changes to its data.
        l.e.b.d.z.e.a adapterObserver = (l.e.b.d.z.e.a) (mediator.h = mediator.new a());
        mediator.d.a_4.registerObserver(adapterObserver);
        mediator.a();
        mediator.a.l(mediator.b.getCurrentItem(), 0.0F, true, true);

        ((HymnViewModel) titleViewModel.getValue()).setFavourites("Favourites");
        ((NavigationViewModel) navigationViewModel.getValue()).title.j(FragmentType.FRAGMENT_FAV);

        b0.i.b.e.X(binding.rootLayout);

        View root = binding.f;
        return root;
    }

    @Override
    public void k0() {
        L = true;
    }
}
