package app.posts;

import androidx.recyclerview.widget.DiffUtil;

import com.talvirel.methodisthymnbook.posts.PostModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for the posts list: ids decide identity and full equality decides content.
 */
public final class PostsAdapter$differCallback$1 extends DiffUtil.ItemCallback {
    // Same content when both posts are equal.
    @Override
    public boolean areContentsTheSame(Object o, Object o1) {
        PostModel oldItem = (PostModel) o;
        PostModel newItem = (PostModel) o1;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Same item when both posts share an id.
    @Override
    public boolean areItemsTheSame(Object o, Object o1) {
        PostModel oldItem = (PostModel) o;
        PostModel newItem = (PostModel) o1;
        return Intrinsics.areEqual(oldItem.getPostId(), newItem.getPostId());
    }
}
