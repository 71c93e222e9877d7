/*
 * Removes one post from the view model's shared allPosts list inside a coroutine body, then
 * publishes a snapshot of the remaining list through searchQuery. create rebuilds the job around a
 * new continuation, and invoke chains create and invokeSuspend with Unit. invokeSuspend finishes
 * in one step.
 */
package app.posts;

import com.talvirel.methodisthymnbook.posts.PostModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: PostViewModel.kt */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.posts.PostViewModel$removePost$1", f = "PostViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemovePostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostModel post;
    public final PostViewModel viewModel;

    public RemovePostJob(PostViewModel postViewModel, PostModel postModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = postViewModel;
        this.post = postModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new RemovePostJob(this.viewModel, this.post, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePostJob) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the list is touched.
        ResultKt.throwOnFailure(obj);
        // Collection.remove takes out at most one element equal to the post, so a duplicate stays
        // in the list; with no equal element the list is left unchanged.
        this.viewModel.allPosts.remove(this.post);
        // A copy of the list is posted; if nothing was removed it equals the last value and observers
        // are not notified.
        this.viewModel.searchQuery.setValue(CollectionsKt.toList(this.viewModel.allPosts));
        return Unit.INSTANCE;
    }
}
