/*
 * Click handler for a HymnListAdapter row. It forwards the holder's current adapter position and
 * the bound HymnEntry to the holder's OnHymnClickListener.
 */
package app.hymn.ui;

import android.view.View;

import app.hymn.model.HymnEntry;

public final class ItemClickListener implements View.OnClickListener {

    public final HymnListAdapter.HymnViewHolder holder;
    public final HymnEntry hymn;

    public ItemClickListener(HymnListAdapter.HymnViewHolder holder, HymnEntry entry) {
        this.holder = holder;
        hymn = entry;
    }

    @Override
    public final void onClick(View view) {
        HymnListAdapter.HymnViewHolder thisHolder = this.holder;
        // The listener is read from the holder at click time. When it is null, the click is
        // ignored.
        HymnListAdapter.OnHymnClickListener clickListener = thisHolder.clickListener;
        if (clickListener != null) {
            // The position is read at click time, so it reflects moves made after binding. A
            // holder no longer tied to the adapter reports RecyclerView.NO_POSITION.
            clickListener.onItemClick(thisHolder.getAdapterPosition(), hymn);
        }
    }
}
