/*
 * RecyclerView adapter for a chapter's verses with two row kinds. Header rows show only text.
 * Verse rows show number and text, forward taps and long presses to a VerseListener, and follow a
 * selected-verse flow and a font-size flow. The list is held by an AsyncListDiffer, which diffs
 * each submitted list on a background thread, using verse ids for identity and full equality for
 * content. Verse rows start collector coroutines in the lifecycle scope given to the adapter, and
 * each holder cancels its own collectors before starting new ones on rebind.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class VerseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of truth for the displayed list: getItemCount and onBindViewHolder both read its
     * current list by position.
     */
    public final AsyncListDiffer<Verse> differ;
    public final DiffUtil.ItemCallback<Verse> diffCallback;
    public final Flow<Integer> fontSize;
    public final LifecycleCoroutineScope lifecycle;
    /**
     * May be null; both click listeners check it for null before calling it.
     */
    public final VerseListener listener;
    public final StateFlow<Integer> selectedVerse;
    public List<Verse> verses;


    /**
     * Callbacks for verse rows; header rows attach no click handlers, so only verse rows ever
     * reach these.
     */
    public interface VerseListener {
        void onVerseClick(Verse versesModel);

        void onVerseLongClick(Verse verseModel);
    }

    /**
     * Holder for rows whose verse number is 0; it binds only the verse text and keeps the listener
     * without attaching it to the view.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final VerseListener listener;

        public HeaderViewHolder(View view, VerseListener verseListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.listener = verseListener;
        }

        public final void bind(Verse item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) itemView.findViewById(R.id.verseText);
            textView.setText(item.verseText);
            TextView textView2 = (TextView) itemView.findViewById(R.id.verseText);
            textView2.setText(item.verseText);
        }


    }

    /**
     * Holder for ordinary verse rows; besides its views it keeps the flows and the scope it needs
     * to restart its collectors on every bind.
     */
    public static final class VerseViewHolder extends RecyclerView.ViewHolder {
        public final LifecycleCoroutineScope lifecycle;
        public final VerseListener listener;
        public final StateFlow<Integer> selectedVerse;
        public final Flow<Integer> fontSize;
        /**
         * Jobs from the most recent bind, three per bind: one for the highlight, one for the verse
         * text size and one for the verse number size.
         */
        private final List<Job> jobs = new ArrayList<>();

        public VerseViewHolder(View view, VerseListener verseListener, StateFlow<Integer> selectedVerse, Flow<Integer> fontSize, LifecycleCoroutineScope lifecycle) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(selectedVerse, "selectedVerse");
            Intrinsics.checkNotNullParameter(fontSize, "fontSize");
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            this.listener = verseListener;
            this.selectedVerse = selectedVerse;
            this.fontSize = fontSize;
            this.lifecycle = lifecycle;
        }

        public final void bind(Verse item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View view = itemView;
            TextView idView = (TextView) view.findViewById(R.id.verseId);
            // verseNum is an Integer; String.valueOf prints the text null when it is absent.
            idView.setText(String.valueOf(item.verseNum));
            TextView textView = (TextView) itemView.findViewById(R.id.verseText);
            textView.setText(item.verseText);
            // New listeners are made on each bind and capture this item, so a recycled holder
            // reports the verse it shows now, not one it showed before.
            itemView.setOnLongClickListener(new VerseLongClickListener(this, item));
            itemView.setOnClickListener(new VerseClickListener(this, item));
            // Each bind launches new collectors in the lifecycle scope; the previous bind's
            // collectors are cancelled first, so a recycled holder keeps only the current ones.
            for (Job job : jobs) {
                job.cancel((CancellationException) null);
            }
            jobs.clear();
            // Collectors run in the lifecycle scope passed in, so they also end when that
            // lifecycle is destroyed, not only when the next bind cancels them.
            jobs.add(BuildersKt.launch(this.lifecycle, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HighlightLambdaKt.HighlightLambda(this, view, this, item, continuation)));
            jobs.add(BuildersKt.launch(this.lifecycle, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerseTextSizeLambdaKt.VerseTextSizeLambda(this, this, item, continuation)));
            jobs.add(BuildersKt.launch(this.lifecycle, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerseIdTextSizeLambdaKt.VerseIdTextSizeLambda(this, this, item, continuation)));
        }


    }

    /**
     * Identity comes from verseId and content from Verse equality, so a verse whose text changed
     * is redrawn in place instead of being removed and reinserted.
     */
    public static final class VerseDiffCallback extends DiffUtil.ItemCallback<Verse> {
        @Override
        public boolean areContentsTheSame(Verse oldItem, Verse newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Verse oldItem, Verse newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.verseId == newItem.verseId;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Counts the differ's current list, so the count changes only after the differ has applied
        // a submitted list.
        return this.differ.getCurrentList().size();
    }

    public VerseAdapter(VerseListener verseListener, StateFlow<Integer> selectedVerse, Flow<Integer> fontSize, LifecycleCoroutineScope lifecycle) {
        Intrinsics.checkNotNullParameter(selectedVerse, "selectedVerse");
        Intrinsics.checkNotNullParameter(fontSize, "fontSize");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.listener = verseListener;
        this.selectedVerse = selectedVerse;
        this.fontSize = fontSize;
        this.lifecycle = lifecycle;
        this.verses = (List) EmptyList.INSTANCE;
        DiffUtil.ItemCallback<Verse> callback = new VerseDiffCallback();
        this.diffCallback = callback;
        // The differ is given this adapter, so after each diff it sends the insert, remove, move
        // and change notifications itself.
        this.differ = new AsyncListDiffer<>(this, callback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // 0 -> header
        if (i == 0) {
            // Inflating with attachToRoot false returns the row unattached, since RecyclerView
            // adds the row to the parent itself.
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_list_bibledetails_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(headerView, "LayoutInflater.from(pare…  false\n                )");
            return new HeaderViewHolder(headerView, this.listener);
        }
        // Any other view type gets a verse-row holder that shares the adapter's listener, flows
        // and scope.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_list_bibledetails, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…  false\n                )");
        VerseListener verseListener = this.listener;
        StateFlow<Integer> selectedVerse = this.selectedVerse;
        Flow<Integer> fontSize = this.fontSize;
        LifecycleCoroutineScope lifecycle = this.lifecycle;
        return new VerseViewHolder(view, verseListener, selectedVerse, fontSize, lifecycle);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // A null verse number counts like any non-zero one: null or 5 both give type 1, and only 0
        // gives the header type 0.
        Integer verseNum = verses.get(i).verseNum;
        // if verse number is 0, return header view type else return 1 (body view type)
        return (verseNum != null && verseNum == 0) ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The holder's class, fixed by onCreateViewHolder from the view type, decides which bind
        // runs; both branches read the item at this position from the differ's current list.
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            Verse verseModel = this.differ.getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue( verseModel, "differ.currentList[position]");
            headerViewHolder.bind(verseModel);
        } else if (viewHolder instanceof VerseViewHolder) {
            // Verse rows get the entry animation on every bind, including rebinds of recycled
            // holders; header rows are never animated.
            Animation loadAnimation = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), R.anim.recycler_anims);
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            itemView.setAnimation(loadAnimation);
            VerseViewHolder verseViewHolder = (VerseViewHolder) viewHolder;
            Verse verseModel = this.differ.getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue( verseModel, "differ.currentList[position]");
            verseViewHolder.bind(verseModel);
        }
    }
}
