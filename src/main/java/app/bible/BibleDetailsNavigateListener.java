/*
 * Click handler that closes a dialog and then opens a Bible details screen by one of two paths. If
 * the fragment's navHostView is null, it navigates from the fragment's own view with a
 * shared-element transition on favoriteView. Otherwise it asks that host's NavController for the
 * current destination and navigates to a different destination without extras, unless the current
 * label is already BibleDetailsFragment.
 */
package app.bible;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.bible.BibleListFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BibleDetailsNavigateListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BibleListFragment fragment;
    public final View favoriteView;

    public BibleDetailsNavigateListener(AlertDialog dialog, BibleListFragment fragment, String text, View favoriteView) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.favoriteView = favoriteView;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, on every path, including the ones that end up navigating nowhere.
        this.dialog.dismiss();
        Pair[] sharedElements = new Pair[1];

        // favoriteView is paired with the transition name that the target screen must also use for
        // the shared-element animation to connect.
        sharedElements[0] = new Pair(this.favoriteView, "favDetailsBible");
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
        View navHostView = this.fragment.navHostView;
        if (navHostView == null) {
            // A fragment with no view yields null here, and the click then only closes the dialog.
            View fragmentView = this.fragment.getView();
            if (fragmentView != null) {
                Navigation.findNavController(fragmentView).navigate(R.id.action_bibleListFragment_to_bibleDetailsFragment, null, null, extras);
            }
        } else {
            CharSequence label = null;
            NavController controller;
            if (navHostView != null) {
                Intrinsics.checkParameterIsNotNull(navHostView, "$this$findNavController");
                controller = Navigation.findNavController(navHostView);
                Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(this)");
                // A controller with no current destination leaves label null, which passes the
                // check below, so navigation still happens.
                NavDestination destination = controller.getCurrentDestination();
                if (destination != null) {
                    label = destination.getLabel();
                }
            }

            // Skip navigating when the details screen is already shown
            if (!Intrinsics.areEqual(label, "BibleDetailsFragment")) {
                View hostView = this.fragment.navHostView;
                Intrinsics.checkNotNull(hostView);

                Intrinsics.checkParameterIsNotNull(hostView, "$this$findNavController");
                controller = Navigation.findNavController(hostView);
                Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(this)");
                // No extras are passed, so this path runs without the shared-element transition.
                controller.navigate(R.id.bibleDetailsFragment2, null, null, null);
            }
        }

    }
}
