package com.talvirel.methodisthymnbook.brinetix;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b0.i.j.l_2;

import e0.g;
import e0.r.c.j;
import e0.r.c.t;

import app.main.core.activity.ActivityViewModel;
import app.sort.FragmentType;
import app.databinding.HomeScreenBinding;
import app.hymn.ui.AllHymnAdapter;
import app.hymn.ui.GridHymnAdapter;
import app.hymn.ui.HymnScrollListener;
import app.hymn.ui.BrinetixImageLoader;
import app.hymn.ui.BrinetixRecyclerSetup;
import app.hymn.ui.LoadingVisibilityCollector;
import app.hymn.ui.SortDialogClickListener;
import app.hymn.ui.ThreeHymnAdapter;
import app.hymn.ui.VerseOfDayCollector;
import app.hymn.model.HymnEntry;
import app.main.core.hymns.viewmodel.HymnViewModel;
import app.posts.PostViewModel;
import app.settings.SettingsViewModel;
import app.main.core.util.navigation.BackPressHandler;

import com.talvirel.MethodistHymnBookOffline.R;

import l.e.b.d.e0.k;

import unnamed.FragmentBrinetixClickListener;

/**
 * Home list screen. Three view models resolve from the activity's store and factory, so their
 * state is shared with other fragments of the same activity.
 */
public final class FragmentBrinetix extends Fragment implements AllHymnAdapter.HymnClickListener, GridHymnAdapter.GridHymnClickListener, ThreeHymnAdapter.ThreeHymnClickListener {
    public static final int DEFAULT_STATE;
    /**
     * Index 0 picks the activity store and factory; each delegate uses its own index, 0 to 3.
     */
    public final e0.e brinetixModel$delegate = b0.i.b.e.x(this, t.a(SettingsViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelFactoryProvider(0, this));
    public final e0.e displayModel$delegate = b0.i.b.e.x(this, t.a(PostViewModel.class), new ViewModelStoreProvider(1, this), new ViewModelFactoryProvider(1, this));
    public final e0.e searchModel$delegate = b0.i.b.e.x(this, t.a(HymnViewModel.class), new ViewModelStoreProvider(2, this), new ViewModelFactoryProvider(2, this));
    // Second navigation host; null when the layout has none.
    public View navHostView;
    public final e0.e activityModel$delegate = b0.i.b.e.x(this, t.a(ActivityViewModel.class), new ViewModelStoreProvider(3, this), new ViewModelFactoryProvider(3, this));
    /**
     * Never read or written within this class.
     */
    public boolean scrollPending;
    public HomeScreenBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onItemClick(View v, HymnEntry entry) {
        CharSequence label;
        j.e(v, "cardView");
        j.e(entry, "data");
        // Set before navigating so the detail screen reads the tapped hymn.
        getSearchModel().setCurrentHymnData(entry);
        // Pairs the card with the "HymnDetails" transition name for a shared element transition;
        // used only on the single-host path.
        b0.v.w.a.b extras = b0.v.t.a(new g<>(v, "HymnDetails"));
        if (this.navHostView == null) {
            NavController controller = NavHostFragment.Y0(this);
            j.b(controller, "NavHostFragment.findNavController(this)");
            b0.v.k destination = controller.c();
            if (destination != null && destination.k_3 == R.id.fragmentBrinetix) {
                NavController controller2 = NavHostFragment.Y0(this);
                j.b(controller2, "NavHostFragment.findNavController(this)");
                controller2.d(R.id.action_fragmentBrinetix_to_fragmentHymnDisplay, null, null, extras);
            }
        } else {
            View navHost = this.navHostView;
            if (navHost != null) {
                NavController controller = b0.i.b.e.C(navHost);
                j.b(controller, "Navigation.findNavController(this)");
                b0.v.k destination = controller.c();
                if (destination != null) {
                    label = destination.m;
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if (!j.a(label, "display")) {
                View detailHost = this.navHostView;
                j.c(detailHost);
                NavController controller2 = b0.i.b.e.C(detailHost);
                j.b(controller2, "Navigation.findNavController(this)");
                controller2.d(R.id.fragment_item_detail, null, null, null);
            }
        }
    }

    public static final PostViewModel getDisplayModel(FragmentBrinetix brinetix) {
        return (PostViewModel) brinetix.displayModel$delegate.getValue();
    }

    public static final SettingsViewModel getBrinetixModel(FragmentBrinetix brinetix) {
        return (SettingsViewModel) brinetix.brinetixModel$delegate.getValue();
    }

    /**
     * Throws if called before the binding is set in i0, or with no binding.
     */
    public static final HomeScreenBinding getBinding(FragmentBrinetix brinetix) {
        HomeScreenBinding current = brinetix.binding;
        if (current != null) {
            return current;
        }
        j.j("binding");
        throw null;
    }

    public final HymnViewModel getSearchModel() {
        return (HymnViewModel) this.searchModel$delegate.getValue();
    }

    @Override
    public void C0(View view, Bundle bundle) {
        j.e(view, "view");
        getBinding(this).titleText.setOnClickListener(new FragmentBrinetixClickListener(0, this));
        getBinding(this).footerLayout.setOnClickListener(new FragmentBrinetixClickListener(1, this));
        c0.c.z.a.V(b0.r.j.c(this), null, null, new VerseOfDayCollector(this, null), 3, null);
        getBinding(this).backgroundImage.setOnClickListener(new FragmentBrinetixClickListener(2, this));
        getBinding(this).shadowImage.setOnClickListener(new SortDialogClickListener(this));
        getBinding(this).fab.setOnClickListener(new FragmentBrinetixClickListener(3, this));
        c0.c.z.a.V(b0.r.j.c(this), null, null, new LoadingVisibilityCollector(this, null), 3, null);
        // Scoped to the view lifecycle owner rather than the fragment, so this collector stops
        // when the view is destroyed.
        c0.c.z.a.V(b0.r.j.c(S()), null, null, new BrinetixRecyclerSetup(this, null), 3, null);
        getBinding(this).recyclerView.h(new HymnScrollListener(this));
        getBinding(this).iconImage.setOnClickListener(new FragmentBrinetixClickListener(4, this));
        Activity activity = C();
        // Looked up on each view creation; onItemClick decides between the single-host and
        // second-host navigation on it.
        this.navHostView = activity != null ? activity.findViewById(R.id.nav_host_fragment_main_two) : null;
        I0();
        // Runs X0 once before the first draw, once the list has laid out.
        j.b(l_2.a(view, new PreDrawRunnable(view, this)), "OneShotPreDrawListener.add(this) { action(this) }");
        // Scale transitions of 400 ms, set after I0 and the pre-draw hook.
        b0.b0.l_2 scale = new k(false);
        scale.k_3 = 400;
        b0.b0.l_2 scaleTransition = scale;
        B().h = scaleTransition;
        b0.b0.l_2 scale2 = new k(true);
        scale2.k_3 = 400;
        b0.b0.l_2 scaleTransition2 = scale2;
        B().i = scaleTransition2;
        c0.c.z.a.V(b0.r.j.c(this), null, null, new BrinetixImageLoader(this, null), 3, null);
    }

    @Override
    public View i0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        ViewDataBinding inflated = b0.l.e.c(layoutInflater, R.layout.fragment_brinetix, viewGroup, false);
        j.d(inflated, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (HomeScreenBinding) inflated;
        // Clears any hymn type filter each time the view is created.
        getSearchModel().selectHymnType(null);
        ((ActivityViewModel) this.activityModel$delegate.getValue()).currentFragment.j(FragmentType.FRAGMENT_ALLHYMNS);
        HomeScreenBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel(getSearchModel());
            HomeScreenBinding current = this.binding;
            if (current == null) {
                j.j("binding");
                throw null;
            }
            current.t(S());
            HomeScreenBinding current2 = this.binding;
            if (current2 != null) {
                View view = current2.f;
                j.d(view, "binding.root");
                return view;
            }
            j.j("binding");
            throw null;
        }
        j.j("binding");
        throw null;
    }

    /**
     * Sets the flag the fragment base class checks for a proper super call.
     */
    @Override
    public void k0() {
        this.L = true;
    }

    @Override
    public void e0(Bundle bundle) {
        super.e0(bundle);
        // Axis transitions of 900 ms, set at creation so they apply to this fragment's enter and
        // return.
        b0.b0.l_2 axis = new l.e.b.d.e0.l_2(2, true);
        long duration = 900;
        axis.k_3 = duration;
        b0.b0.l_2 axisTransition = axis;
        B().f = axisTransition;
        b0.b0.l_2 axis2 = new l.e.b.d.e0.l_2(2, false);
        axis2.k_3 = duration;
        b0.b0.l_2 axisTransition2 = axis2;
        B().g = axisTransition2;
        ComponentActivity activity = C();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.n_2;
            if (dispatcher != null) {
                // Registered with this fragment as owner, so the callback is removed with its
                // lifecycle; back presses go to BackPressHandler instead of the default pop.
                dispatcher.a(this, new b0.a.b(true) {
                    @Override
                    public void a() {
                        b0.o.b.e hostActivity = FragmentBrinetix.this.C();
                        if (hostActivity != null) {
                            BackPressHandler.handleBackPress(hostActivity);
                        }
                    }
                });
            }
        }
    }
}
