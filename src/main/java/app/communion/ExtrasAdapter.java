/*
 * Lists ExtraModel rows, each showing a title and body, in an AsyncListDiffer that compares each
 * submitted list with the current one and notifies this adapter. Each bound row also starts a
 * coroutine in the given lifecycle scope that runs collectExtrasTextSize for its holder; the
 * holder carries the shared font-size Flow. The started Job is stored on the holder, so when a
 * recycled holder is bound again its old job can be cancelled before a new one starts.
 */
package app.communion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import com.talvirel.MethodistHymnBookOffline.R;

public final class ExtrasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final DiffUtil.ItemCallback<ExtraModel> diffCallback = new ExtrasDiffCallback();
    /**
     * Item count and binding both read the differ's current list, so positions match what the
     * differ has dispatched.
     */
    public final AsyncListDiffer<ExtraModel> differ = new AsyncListDiffer<>(this, diffCallback);
    public final ExtrasAdapter.ExtrasItemClickListener clickListener;
    /**
     * Shared by every holder; it reaches each holder through onCreateViewHolder.
     */
    public final Flow<Integer> fontSize;
    /**
     * Every holder's job is launched in this scope, so all of them end when the owning lifecycle
     * is destroyed and the scope is cancelled.
     */
    public final LifecycleCoroutineScope lifecycle;

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ExtrasAdapter.ExtrasViewHolder) {
            // Loaded again on every bind, so each bound row gets a fresh animation instance.
            holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));
            ExtrasAdapter.ExtrasViewHolder viewHolder = (ExtrasAdapter.ExtrasViewHolder) holder;
            final ExtraModel item = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
            Intrinsics.checkNotNullParameter(item, "item");
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView titleInLayout = (TextView) view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(titleInLayout, "itemView.title");
            // A null title or content clears the text, since TextView shows null as empty.
            titleInLayout.setText(item.title);
            view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView bodyInLayout = (TextView) view.findViewById(R.id.body);
            Intrinsics.checkNotNullExpressionValue(bodyInLayout, "itemView.body");
            bodyInLayout.setText(item.content);

            // Each bind launches a new collector in the lifecycle scope; the holder's previous
            // collector is cancelled first.
            if (viewHolder.textSizeJob != null) {
                viewHolder.textSizeJob.cancel((CancellationException) null);
            }
            // The lambda ignores its scope argument. CoroutineStart.DEFAULT schedules the
            // coroutine at once, and the returned Job is stored so the next bind of this holder
            // can cancel it.
            viewHolder.textSizeJob = BuildersKt.launch(viewHolder.lifecycle, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExtrasTextSizeCollectorKt.collectExtrasTextSize(viewHolder, continuation));

        }
    }

    public ExtrasAdapter(ExtrasItemClickListener clickListener, Flow<Integer> fontSize, LifecycleCoroutineScope lifecycle) {
        super();
        Intrinsics.checkNotNullParameter(fontSize, "fontSize");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The passed listener is not kept; items of this list have no click handling.
        this.clickListener = null;
        this.fontSize = fontSize;
        this.lifecycle = lifecycle;
    }

    /**
     * Declares no methods, so an implementation has nothing to receive.
     */
    public interface ExtrasItemClickListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_list_exras,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflatedView, "LayoutInflater.from(pare\u2026      false\n            )");
        // this.clickListener is always null here, and the holder does not store its listener
        // argument.
        return new ExtrasViewHolder(inflatedView, this.clickListener, this.fontSize, this.lifecycle);
    }

    public static final class ExtrasViewHolder extends RecyclerView.ViewHolder {
        public final Flow<Integer> fontSize;
        /**
         * The scope in which this holder's collector job is launched.
         */
        public final LifecycleCoroutineScope lifecycle;
        /**
         * Null until the first bind; after that it holds the latest collector, which is cancelled
         * before it is replaced.
         */
        public Job textSizeJob;

        public ExtrasViewHolder(View itemView, ExtrasItemClickListener clickListener, Flow<Integer> fontSize, LifecycleCoroutineScope lifecycle) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(fontSize, "fontSize");
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            this.fontSize = fontSize;
            this.lifecycle = lifecycle;
        }
    }
}
