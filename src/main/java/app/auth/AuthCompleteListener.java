/*
 * Completion callback for a Firestore query tied to one user and one auth view model. Only a
 * successful task has an effect, and it always ends by publishing the user to the view model's
 * user LiveData. When the query returned no documents, a registration step comes first. A failed
 * task leaves everything unchanged.
 */
package app.auth;

import com.talvirel.methodisthymnbook.authentication.UserModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.QuerySnapshot;

public final class AuthCompleteListener<TResult> implements OnCompleteListener<QuerySnapshot> {
    public final AuthViewModel viewModel;
    public final UserModel user;

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            QuerySnapshot snapshot = (QuerySnapshot) result;
            // registerInFirestore is called before setValue, so observers of user are notified
            // only after registration has been requested; a non-empty snapshot skips registration
            // and only publishes.
            if (snapshot.isEmpty()) {
                this.viewModel.registerInFirestore(user);
                viewModel.user.setValue(this.user);
                return;
            }
            viewModel.user.setValue(this.user);
        }
    }

    public AuthCompleteListener(AuthViewModel viewModel, UserModel user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
