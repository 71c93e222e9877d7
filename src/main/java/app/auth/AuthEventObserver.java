/*
 * Reacts to authentication events on a FragmentAuth. An Error shows its message through the
 * fragment's activity and turns the fragment's inputs back on. A Success hands control to
 * onAuthSuccess, and any other value is ignored.
 */
package app.auth;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.talvirel.methodisthymnbook.authentication.FragmentAuth;

import app.history.HistoryDao;

public final class AuthEventObserver<T> implements Observer<AuthEvent> {
    public final FragmentAuth fragment;

    public AuthEventObserver(FragmentAuth fragmentAuth) {
        this.fragment = fragmentAuth;
    }

    /* override androidx.lifecycle.Observer */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(AuthEvent authEvent) {
        if (authEvent instanceof AuthEvent.Error) {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity; the message is then dropped, but the inputs are
            // still re-enabled.
            if (activity != null) {
                HistoryDao.ConnectionUtils.showMessage(activity, ((AuthEvent.Error) authEvent).errorMessage);
            }
            fragment.setUiEnabled(true);
        } else if (authEvent instanceof AuthEvent.Success) {
            fragment.onAuthSuccess();
        }
    }


}
