/*
 * Shows a list of SkuModel items as "Donate <price>" rows in a RecyclerView. The current list is
 * held by an AsyncListDiffer, which uses DiffCallback to work out changes and notifies this
 * adapter. getItemCount and onBindViewHolder both read differ.getCurrentList(). Each bound row's
 * price view reports clicks to the OnSkuClickListener given to the constructor.
 */
package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.billing.SkuModel;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SkuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Field initializers run before the constructor body, so this callback is already set when the
     * differ is created from it.
     */
    public final DiffUtil.ItemCallback<SkuModel> diffCallback = new DiffCallback();

    public final AsyncListDiffer<SkuModel> differ;

    public final OnSkuClickListener listener;

    public static final class DiffCallback extends DiffUtil.ItemCallback<SkuModel> {
        @Override
        public boolean areItemsTheSame(SkuModel skuModel, SkuModel skuModel2) {
            SkuModel skuModel3 = skuModel;
            SkuModel skuModel4 = skuModel2;
            Intrinsics.checkNotNullParameter(skuModel3, "oldItem");
            Intrinsics.checkNotNullParameter(skuModel4, "newItem");
            // Items are matched by price alone, so two SKUs with equal prices count as the same
            // row, and a change between them is shown as an update of that row.
            return Intrinsics.areEqual(skuModel3.getPrice(), skuModel4.getPrice());
        }

        @Override
        public boolean areContentsTheSame(SkuModel skuModel, SkuModel skuModel2) {
            SkuModel skuModel3 = skuModel;
            SkuModel skuModel4 = skuModel2;
            Intrinsics.checkNotNullParameter(skuModel3, "oldItem");
            Intrinsics.checkNotNullParameter(skuModel4, "newItem");
            // After two items are matched, full equals() decides whether the row has to be
            // rebound.
            return Intrinsics.areEqual(skuModel3, skuModel4);
        }
    }

    /**
     * Receives the row's adapter position and the model shown in that row.
     */
    public interface OnSkuClickListener {
        void onSkuClick(int i, SkuModel skuModel);
    }

    public static final class SkuViewHolder extends RecyclerView.ViewHolder {
        public final OnSkuClickListener clickListener;

        public SkuViewHolder(View view, OnSkuClickListener onSkuClickListener) {
            super(view);
            this.clickListener = onSkuClickListener;
        }
    }

    public SkuListAdapter(OnSkuClickListener onSkuClickListener) {
        this.listener = onSkuClickListener;
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound; onCreateViewHolder only creates
        // SkuViewHolder.
        if (holder instanceof SkuViewHolder) {
            SkuViewHolder skuViewHolder = (SkuViewHolder) holder;
            SkuModel skuModel = this.differ.getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue(skuModel, "differ.currentList[position]");
            SkuModel skuModel2 = skuModel;
            Intrinsics.checkNotNullParameter(skuModel2, "item");
            View view = skuViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ((MaterialTextView) view.findViewById(R.id.price0)).setOnClickListener(new SkuClickListener(skuViewHolder, skuModel2));
            // For example, the price "$1.99" gives "Donate $1.99".
            String sb = "Donate " + skuModel2.getPrice();
            View view2 = skuViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            MaterialTextView materialTextView = (MaterialTextView) view2.findViewById(R.id.price0);
            Intrinsics.checkNotNullExpressionValue(materialTextView, "itemView.price0");
            materialTextView.setText(sb);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed for layout parameters only; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_skudetails, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…      false\n            )");
        // Every holder shares the one listener given to the adapter.
        return new SkuViewHolder(inflate, this.listener);
    }
}
