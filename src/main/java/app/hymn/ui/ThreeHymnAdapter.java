/*
 * Another hymn list adapter. Its rows live in an AsyncListDiffer that compares lists with
 * ThreeHymnDiffCallback and posts changes to this adapter. Each row is a CardLayoutBindingBase
 * card bound to its HymnEntry and the shared click listener. onBindViewHolder also writes a short
 * label into titleText, made of the first three characters of the lowercased lyrics, a dash and
 * the hymn number. It then sets a transition name from the entry's order. Lists must be submitted
 * through differ, because counting and binding read only its current list.
 */
package app.hymn.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardLayoutBindingBase;
import app.hymn.model.HymnEntry;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeHymnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only holder of the rows shown. Submitting a list to it replaces the contents after
     * diffing.
     */
    public final AsyncListDiffer<HymnEntry> differ;
    public final DiffUtil.ItemCallback<HymnEntry> diffCallback;
    public final ThreeHymnAdapter.ThreeHymnClickListener clickListener;

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CardLayoutBindingBase binding = CardLayoutBindingBase.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListBrinetixThreeBindin\u2026tInflater, parent, false)");
        return new ThreeHymnAdapter.ThreeHymnViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder creates only ThreeHymnViewHolder, so this check always passes here.
        if (holder instanceof ThreeHymnAdapter.ThreeHymnViewHolder) {
            ThreeHymnAdapter.ThreeHymnViewHolder threeHymnViewHolder = (ThreeHymnAdapter.ThreeHymnViewHolder)holder;
            Object item = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList.get(position)");
            HymnEntry hymn = (HymnEntry)item;
            ThreeHymnAdapter.ThreeHymnClickListener click = this.clickListener;
            Intrinsics.checkNotNullParameter(hymn, "item");
            Intrinsics.checkNotNullParameter(click, "clickTwo");
            threeHymnViewHolder.binding.setHymnInfo(hymn);
            threeHymnViewHolder.binding.setCardModel(click);
            String lyrics = hymn.lyrics;
            // When lyrics are null, no label is written, and titleText is left as the binding set
            // it.
            if (lyrics != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                // Lowercasing uses the device's default locale, so the label follows that locale's
                // case rules.
                lyrics = lyrics.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lyrics, "(this as java.lang.String).toLowerCase(locale)");
            } else {
                lyrics = null;
            }
            if (lyrics != null) {
                int endIndex = 3;
                // Lyrics of three characters or fewer are kept whole, and longer ones are cut to
                // the first three.
                if (lyrics.length() > endIndex) {
                    lyrics = lyrics.substring(0, endIndex);
                    Intrinsics.checkNotNullExpressionValue(lyrics, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                }

                // For example, lyrics "Amazing grace" and number "15" give "ama - 15", while
                // lyrics "O" give "o - 15".
                String title = (new StringBuilder()).append(lyrics).append(" - ").append(hymn.hymnNumber).toString();
                TextView titleView = threeHymnViewHolder.binding.titleText;
                Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
                titleView.setText(title);
            }

            // Flushes the pending bindings so the card shows this entry before it is next drawn.
            threeHymnViewHolder.binding.executePendingBindings();
            // The name comes from the order: order 4 gives "hymnListItem4".
            ViewCompat.setTransitionName(threeHymnViewHolder.binding.card, "hymnListItem" + hymn.order);
        }

    }

    public interface ThreeHymnClickListener {
        void onItemClick(View view, HymnEntry item);
    }

    public static final class ThreeHymnViewHolder extends RecyclerView.ViewHolder {
        public final CardLayoutBindingBase binding;

        public ThreeHymnViewHolder(CardLayoutBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public ThreeHymnAdapter(ThreeHymnAdapter.ThreeHymnClickListener clickListenerThree) {
        super();
        Intrinsics.checkNotNullParameter(clickListenerThree, "clickListenerThree");
        this.clickListener = clickListenerThree;
        this.diffCallback = new ThreeHymnDiffCallback();
        // The differ comes last because it needs the callback above. It reports its changes to
        // this adapter.
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
    }
}
