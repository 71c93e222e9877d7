package app.posts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemListPostsBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.posts.PostModel;
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a verse-of-the-day header at position 0 and posts at every later position.
 */
public final class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PostClickListener clickListener;
    public final AsyncListDiffer<PostModel> differ;
    public final DiffUtil.ItemCallback<PostModel> differCallback = new PostsAdapter$differCallback$1();
    public final LifecycleCoroutineScope lifecycleScope;
    public final VerseActionListener shareClickListener;
    public final f0.a.h2.c<VerseOfThDayModel> verseOfThDayFlow;

    public interface PostClickListener {
        void onPostClick(View view, PostModel postModel);
    }

    public interface VerseActionListener {
        void onVerseClicked(VerseOfThDayModel verseOfThDayModel);

        void onVerseCopied(VerseOfThDayModel verseOfThDayModel);

        void onVerseSaved(VerseOfThDayModel verseOfThDayModel);

        void onVerseShared(VerseOfThDayModel verseOfThDayModel);
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final ItemListPostsBinding binding;

        public PostViewHolder(ItemListPostsBinding binding) {
            super(binding.f);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // The header takes the slot of the list's first element, so the count equals the list
        // size.
        return this.differ.f.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Type 0 is the header and type 1 is a post; onCreateViewHolder expects only these two.
        return i != 0 ? 1 : 0;
    }

    public PostsAdapter(PostClickListener postClickListener, VerseActionListener verseActionListener, LifecycleCoroutineScope lifecycleCoroutineScope, f0.a.h2.c<VerseOfThDayModel> verseOfThDayModel) {
        this.clickListener = postClickListener;
        this.shareClickListener = verseActionListener;
        this.lifecycleScope = lifecycleCoroutineScope;
        this.verseOfThDayFlow = verseOfThDayModel;
        this.differ = new AsyncListDiffer<>(this, this.differCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof PostViewHolder) {
            View view = holder.itemView;
            View view2 = holder.itemView;
            view.setAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.recycler_anims));
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            // Position i reads element i directly, so element 0 is covered by the header and never
            // shown as a post.
            Object obj = this.differ.f.get(i);
            PostModel postModel = (PostModel) obj;
            PostClickListener postClickListener = this.clickListener;
            postViewHolder.binding.setPost(postModel);
            postViewHolder.binding.setPresenter(postClickListener);
            View view3 = postViewHolder.itemView;
            BaseRequestOptions requestOptions = Glide.with(view3.getContext()).m(postModel.getImgUrl());
            // Images are downsampled and cropped through the transform, with a placeholder
            // drawable while loading.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestOptions.q(DownsampleStrategy.b, new l.c.a.m.w.c.k())).h(R.drawable.ic_emptyimg);
            View view4 = postViewHolder.itemView;
            requestBuilder.into((ImageView) view4.findViewById(R.id.postImage));
            // A blank date hides the date view; it is never made visible again here, so a reused
            // holder keeps it hidden.
            if (Intrinsics.areEqual(postModel.getDate(), "") || postModel.getDate().length() == 0) {
                View view5 = postViewHolder.itemView;
                View dateView = (MaterialTextView) view5.findViewById(R.id.date);
                dateView.setVisibility(8);
            }
            // Runs pending bindings now so the view is complete before it is measured.
            postViewHolder.binding.f();
            // The transition name is unique per post id, which lets shared-element transitions
            // find the card.
            b0.i.j.n.I(postViewHolder.binding.cardView, "postListItem" + postModel.getPostId());
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            VerseActionListener verseActionListener = this.shareClickListener;
            LifecycleCoroutineScope scope = this.lifecycleScope;
            f0.a.h2.c<VerseOfThDayModel> verseFlow = this.verseOfThDayFlow;
            // Header content is collected from the verse flow in a coroutine on the lifecycle
            // scope.
            c0.c.z.a.V(scope, null, null, new PostsAdapter$HeaderViewHolder$bind$1(null, headerViewHolder, scope, verseFlow, verseActionListener), 3, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != 0) {
            if (i == 1) {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i2 = ItemListPostsBinding.sMaxIndex;
                DataBindingComponent component = b0.l.e.a;
                ItemListPostsBinding binding = (ItemListPostsBinding) ViewDataBinding.i(from, R.layout.item_list_posts, viewGroup, false, null);
                return new PostViewHolder(binding);
            }
            // Any view type other than 0 or 1 fails fast.
            throw new ClassCastException("Unknown viewType " + i);
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_post_header, viewGroup, false);
        return new HeaderViewHolder(inflate);
    }
}
