/*
 * Success callback for tasks with a Void result that does nothing; one shared instance can be
 * attached wherever a success listener is needed but no action follows.
 */
package app.auth;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final NoOpSuccessListener instance = new NoOpSuccessListener();

    public NoOpSuccessListener() {
    }

    @Override
    /* override com.google.android.gms.tasks.OnSuccessListener */
    public final void onSuccess(Void result) {
    }
}
