/*
 * Forwards a click on a SKU row to the holder's click listener, along with the holder's current
 * adapter position and the model bound to that row. It does nothing when the holder has no
 * listener.
 */
package app.billing;

import android.view.View;

import com.talvirel.methodisthymnbook.billing.SkuModel;

public final class SkuClickListener implements View.OnClickListener {
    public final SkuListAdapter.SkuViewHolder holder;
    public final SkuModel model;

    public SkuClickListener(SkuListAdapter.SkuViewHolder viewHolder, SkuModel skuModel) {
        this.holder = viewHolder;
        this.model = skuModel;
    }

    @Override
    public final void onClick(View view) {
        SkuListAdapter.SkuViewHolder viewHolder = this.holder;
        SkuListAdapter.OnSkuClickListener onSkuClickListener = viewHolder.clickListener;
        if (onSkuClickListener != null) {
            // The position is read at click time, so it reflects the row's place after any list
            // changes since it was bound.
            onSkuClickListener.onSkuClick(viewHolder.getAdapterPosition(), this.model);
        }
    }
}
