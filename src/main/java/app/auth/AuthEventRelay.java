/*
 * Applies the same dispatch to auth events: an Error shows its message on the fragment's activity,
 * if one is attached, and re-enables the inputs, a Success calls onAuthSuccess, and null or other
 * values do nothing.
 */
package app.auth;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.talvirel.methodisthymnbook.authentication.FragmentAuth;

import app.history.HistoryDao;

public final class AuthEventRelay<T> implements Observer<AuthEvent> {
    public final FragmentAuth fragment;

    public AuthEventRelay(FragmentAuth fragmentAuth) {
        this.fragment = fragmentAuth;
    }

    @Override
    public final void onChanged(AuthEvent authEvent) {
        if (authEvent instanceof AuthEvent.Error) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                HistoryDao.ConnectionUtils.showMessage(activity, ((AuthEvent.Error) authEvent).errorMessage);
            }
            // Runs even when no activity is attached, so the inputs never stay disabled after an
            // error.
            this.fragment.setUiEnabled(true);
        } else if (authEvent instanceof AuthEvent.Success) {
            this.fragment.onAuthSuccess();
        }
    }
}
