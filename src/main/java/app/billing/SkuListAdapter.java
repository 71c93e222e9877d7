package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.billing.SkuModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Lists donation SKUs, one price button per row, with list changes worked out by the differ.
 */
public final class SkuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final b0.w.b.q.d<SkuModel> diffCallback = new DiffCallback();

    public final b0.w.b.e<SkuModel> differ;

    public final OnSkuClickListener listener;

    public static final class DiffCallback extends b0.w.b.q.d<SkuModel> {
        /**
         * Rows count as the same item when their prices match, so two SKUs with one price are
         * treated as one row for moves.
         */
        @Override
        public boolean b(SkuModel skuModel, SkuModel skuModel2) {
            SkuModel skuModel3 = skuModel;
            SkuModel skuModel4 = skuModel2;
            e0.r.c.j.e(skuModel3, "oldItem");
            e0.r.c.j.e(skuModel4, "newItem");
            return e0.r.c.j.a(skuModel3.getPrice(), skuModel4.getPrice());
        }

        /**
         * Contents are the same only when the whole models are equal.
         */
        @Override
        public boolean a(SkuModel skuModel, SkuModel skuModel2) {
            SkuModel skuModel3 = skuModel;
            SkuModel skuModel4 = skuModel2;
            e0.r.c.j.e(skuModel3, "oldItem");
            e0.r.c.j.e(skuModel4, "newItem");
            return e0.r.c.j.a(skuModel3, skuModel4);
        }
    }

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
        this.differ = new b0.w.b.e<>(this, this.diffCallback);
    }

    @Override
    public int getItemCount() {
        // Row count and bound items both come from the differ's current list, so they stay in step
        // after an update.
        return this.differ.f.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        e0.r.c.j.e(holder, "holder");
        if (holder instanceof SkuViewHolder) {
            SkuViewHolder skuViewHolder = (SkuViewHolder) holder;
            SkuModel skuModel = this.differ.f.get(i);
            e0.r.c.j.d(skuModel, "differ.currentList[position]");
            SkuModel skuModel2 = skuModel;
            e0.r.c.j.e(skuModel2, "item");
            View view = skuViewHolder.itemView;
            e0.r.c.j.d(view, "itemView");
            ((MaterialTextView) view.findViewById(R.id.price0)).setOnClickListener(new SkuClickListener(skuViewHolder, skuModel2));
            // For a price of "$1.00" the button reads "Donate $1.00".
            String sb = "Donate " + skuModel2.getPrice();
            View view2 = skuViewHolder.itemView;
            e0.r.c.j.d(view2, "itemView");
            MaterialTextView materialTextView = (MaterialTextView) view2.findViewById(R.id.price0);
            e0.r.c.j.d(materialTextView, "itemView.price0");
            materialTextView.setText(sb);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        e0.r.c.j.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_skudetails, viewGroup, false);
        e0.r.c.j.d(inflate, "LayoutInflater.from(pare…      false\n            )");
        return new SkuViewHolder(inflate, this.listener);
    }
}
