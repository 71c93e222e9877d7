package app.posts;

import com.talvirel.methodisthymnbook.posts.PostModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: PostViewModel.kt */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.posts.PostViewModel$removePost$1", f = "PostViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemovePostJob extends SuspendLambda implements Function2 {
    public final PostModel post;
    public final PostViewModel viewModel;

    public RemovePostJob(PostViewModel postViewModel, PostModel postModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = postViewModel;
        this.post = postModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new RemovePostJob(this.viewModel, this.post, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePostJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in from the previous step before touching the list.
        c0.c.z.a.s0(obj);
        // Removal uses equals, drops only the first equal post, and does nothing if none is
        // present.
        this.viewModel.allPosts.remove(this.post);
        // Observers are notified even when nothing was removed.
        this.viewModel.searchQuery.setValue(this.viewModel.allPosts);
        return Unit.INSTANCE;
    }
}
