/*
 * Reports a tap on a communion row to its view holder's listener. It passes the item captured when
 * the row was bound and the position the holder has at the moment of the click.
 */
package app.communion;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CommunionClickHandler implements View.OnClickListener {
    public final CommunionAdapter.CommunionViewHolder viewHolder;
    public final CommunionModel item;

    public CommunionClickHandler(CommunionAdapter.CommunionViewHolder communionViewHolder, CommunionModel item) {
        this.viewHolder = communionViewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        CommunionAdapter.CommunionItemClickListener clickListener = viewHolder.clickListener;
        // With a null listener the tap does nothing.
        if (clickListener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            clickListener.onItemClick(it, viewHolder.getAdapterPosition(), item);
        }
    }
}
