package app.auth;

import com.talvirel.methodisthymnbook.authentication.UserModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import l.e.e.y.a0_2;

/**
 * Decides, after a Firestore lookup, whether the user is new and must be registered before being
 * published.
 */
public final class AuthCompleteListener<TResult> implements OnCompleteListener<a0_2> {
    public final AuthViewModel viewModel;
    public final UserModel user;

    @Override
    public final void onComplete(Task<a0_2> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure nothing is published, so observers of the user value see no change.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            a0_2 snapshot = (a0_2) result;
            // An empty result means no stored record exists, so the user is registered first and
            // then published.
            if (snapshot.j.b.isEmpty()) {
                AuthViewModel.registerInFirestore(this.viewModel, user);
                viewModel.user.l(this.user);
                return;
            }
            viewModel.user.l(this.user);
        }
    }

    public AuthCompleteListener(AuthViewModel viewModel, UserModel user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
