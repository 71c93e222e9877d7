/*
 * Replaces a post in the view model's shared allPosts list with a new version that carries the
 * same id, inside a coroutine body. It publishes a snapshot of the list through searchQuery only
 * when a replacement happened. create and invoke set up and run a fresh instance, and
 * invokeSuspend does the whole update in one step.
 */
package app.posts;

import com.talvirel.methodisthymnbook.posts.PostModel;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: PostViewModel.kt */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.posts.PostViewModel$modifyPost$1", f = "PostViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdatePostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostModel post;
    public final PostViewModel viewModel;

    public UpdatePostJob(PostViewModel postViewModel, PostModel postModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = postViewModel;
        this.post = postModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new UpdatePostJob(this.viewModel, this.post, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePostJob) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String postId = this.post.getPostId();
        // Linear search for the first stored post whose getPostId equals the new post's id; match
        // stays null if none does.
        Iterator it = this.viewModel.allPosts.iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((PostModel) next).getPostId(), postId)) {
                match = next;
                break;
            }
        }
        PostModel postModel = (PostModel) match;
        // indexOf finds the matched post again by equality, which gives the first element equal to
        // it, normally its own slot.
        int indexOf = this.viewModel.allPosts.indexOf(postModel);
        // If no post has that id, the list is left unchanged and no new value is published.
        if (indexOf != -1) {
            this.viewModel.allPosts.set(indexOf, this.post);
            this.viewModel.searchQuery.setValue(CollectionsKt.toList(this.viewModel.allPosts));
        }
        return Unit.INSTANCE;
    }
}
