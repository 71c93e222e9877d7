/*
 * Forwards a long press on a hymn-favourite card to the adapter's click listener, together with
 * the hymn captured when the row was bound.
 */
package app.favorites;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HymnFavLongClickListener implements View.OnLongClickListener {

    public final HymnFavorite favorite;
    public final HymnFavAdapter.HymnFavClickListener clickListener;

    @Override
    public final boolean onLongClick (View it) {

        final HymnFavAdapter.HymnFavClickListener listener = this.clickListener;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onItemLongClick(it, this.favorite);
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }

    public HymnFavLongClickListener (HymnFavAdapter.HymnFavViewHolder itemView, final HymnFavorite favorite, final HymnFavAdapter.HymnFavClickListener clickListener) {

        this.favorite = favorite;
        this.clickListener = clickListener;
    }
}
