/*
 * Handles a click on the send-message screen by moving on to the auth destination through the
 * Navigation component. When the fragment's navHostView is set, the controller comes from that
 * view, and the move needs the current destination to be sendMessageFragment2, with no
 * connectivity check. Otherwise the fragment's own NavHostFragment controller is used, the
 * destination must be sendMessageFragment, and the move happens only if ConnectionUtils reports
 * the device online.
 */
package app.contactus;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.contactus.SendMessageFragment;

import app.history.HistoryDao.ConnectionUtils;

public final class SendMessageClickListener2 implements View.OnClickListener {

    public SendMessageClickListener2(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    public final SendMessageFragment fragment;

    @Override
    public final void onClick(View v) {
        NavController controller;
        if (fragment.navHostView != null) {
            controller = Navigation.findNavController(fragment.navHostView);
            NavDestination destination = controller.getCurrentDestination();
            // Checking the current destination first stops a second tap, arriving after the first
            // navigation, from firing an action the new destination does not have, which the
            // Navigation library rejects with an exception.
            if (destination != null && destination.getId() == R.id.sendMessageFragment2) {
                Navigation.findNavController(fragment.navHostView).navigate(R.id.action_sendMessageFragment2_to_fragmentAuth2, null, null, null);
            }
        } else {
            controller = NavHostFragment.findNavController(fragment);
            NavDestination destination = controller.getCurrentDestination();

            if (destination != null && destination.getId() == R.id.sendMessageFragment) {

                Context context = fragment.getContext();
                // The application context is passed while the fragment is attached; a detached
                // fragment passes null.
                if (!ConnectionUtils.isOnline(context != null ? context.getApplicationContext() : null)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        String msg = fragment.getString(R.string.internetError);
                        ConnectionUtils.showMessage(activity, msg);
                    }
                    // Returning here, even when no activity is left to show the message, keeps the
                    // offline path from navigating.
                    return;
                }

                NavHostFragment.findNavController(fragment).navigate(R.id.action_sendMessageFragment_to_fragmentAuth, null, null, null);
            }
        }
    }
}
