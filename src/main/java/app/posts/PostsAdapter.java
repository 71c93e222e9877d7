/*
 * Feeds a RecyclerView whose position 0 is a verse-of-the-day header and whose other positions are
 * post cards. The post list lives in an AsyncListDiffer, which diffs updates with the id- and
 * equality-based item callback. getItemCount reads the differ's current list, and onBindViewHolder
 * reads post i from that same list, so list element 0 is never shown as a post. The header's
 * content comes from a flow that is collected in one coroutine per header holder. That coroutine
 * is launched on the owning lifecycle scope and replaced on each rebind.
 */
package app.posts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostItemBaseBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.posts.PostModel;
import com.talvirel.methodisthymnbook.posts.VerseOfThDayModel;
import com.google.android.material.textview.MaterialTextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

public final class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set as the presenter on every post binding at bind time.
     */
    public final PostClickListener clickListener;
    /**
     * Owns the displayed list. A list submitted to it is diffed off the main thread with
     * differCallback, and the resulting change events are dispatched to this adapter.
     */
    public final AsyncListDiffer<PostModel> differ;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor hands it to the differ.
     */
    public final DiffUtil.ItemCallback<PostModel> differCallback = new PostsAdapter$differCallback$1();
    public final LifecycleCoroutineScope lifecycleScope;
    public final VerseActionListener shareClickListener;
    public final Flow<VerseOfThDayModel> verseOfThDayFlow;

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
        /**
         * Collector coroutine currently filling this header, kept so the next bind can cancel it
         * first; it is null before the first bind.
         */
        public Job job;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final PostItemBaseBinding binding;

        public PostViewHolder(PostItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // The header takes list index 0. For example, a list of 5 gives 5 rows: the header plus
        // the posts at indices 1 to 4.
        return this.differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 yields type 0 (header) and any other position yields type 1 (post);
        // onCreateViewHolder switches on these same two values.
        return i != 0 ? 1 : 0;
    }

    public PostsAdapter(PostClickListener postClickListener, VerseActionListener verseActionListener, LifecycleCoroutineScope lifecycleCoroutineScope, Flow<VerseOfThDayModel> verseOfThDayModel) {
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
            Object obj = this.differ.getCurrentList().get(i);
            PostModel postModel = (PostModel) obj;
            PostClickListener postClickListener = this.clickListener;
            postViewHolder.binding.setPost(postModel);
            postViewHolder.binding.setPresenter(postClickListener);
            View view3 = postViewHolder.itemView;
            // Loads the post's image URL with Glide, center-cropped, showing ic_emptyimg until the
            // image arrives.
            BaseRequestOptions requestOptions = Glide.with(view3.getContext()).load(postModel.getImgUrl());
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestOptions.centerCrop()).placeholder(R.drawable.ic_emptyimg);
            View view4 = postViewHolder.itemView;
            requestBuilder.into((ImageView) view4.findViewById(R.id.postImage));
            // A blank date hides the date view; a present date makes it visible again, so a
            // reused holder shows it.
            if (Intrinsics.areEqual(postModel.getDate(), "") || postModel.getDate().length() == 0) {
                View view5 = postViewHolder.itemView;
                View dateView = (MaterialTextView) view5.findViewById(R.id.date);
                dateView.setVisibility(View.GONE);
            } else {
                postViewHolder.itemView.findViewById(R.id.date).setVisibility(View.VISIBLE);
            }
            // Applies the post and presenter set above now instead of on the next frame, so a
            // recycled card does not draw the previous post's values.
            postViewHolder.binding.executePendingBindings();
            // Each card gets a transition name unique to its post, for example postListItem42 for
            // id 42, so a shared-element transition can single it out.
            ViewCompat.setTransitionName(postViewHolder.binding.cardView, "postListItem" + postModel.getPostId());
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            VerseActionListener verseActionListener = this.shareClickListener;
            LifecycleCoroutineScope scope = this.lifecycleScope;
            Flow<VerseOfThDayModel> verseFlow = this.verseOfThDayFlow;
            // Header content is collected from the verse flow in a coroutine on the lifecycle
            // scope; the holder's previous collector is cancelled first.
            if (headerViewHolder.job != null) {
                headerViewHolder.job.cancel((CancellationException) null);
            }
            // Launched on the lifecycle scope with default start, the collector runs
            // VerseHeaderBinder.bind for this holder and is cancelled along with the scope. Its
            // Job is stored so the next rebind can cancel it.
            headerViewHolder.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new VerseHeaderBinder(headerViewHolder, scope, verseFlow, verseActionListener).bind(continuation));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 inflates the data-bound post layout, type 0 the plain header layout, and any
        // other type throws ClassCastException.
        if (i != 0) {
            if (i == 1) {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // attachToParent is false because RecyclerView attaches item views itself.
                PostItemBaseBinding binding = (PostItemBaseBinding) DataBindingUtil.inflate(from, R.layout.item_list_posts, viewGroup, false, component);
                return new PostViewHolder(binding);
            }
            throw new ClassCastException("Unknown viewType " + i);
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_post_header, viewGroup, false);
        return new HeaderViewHolder(inflate);
    }
}
