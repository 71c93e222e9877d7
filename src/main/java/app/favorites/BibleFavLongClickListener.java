/*
 * Long-click listener for one Bible-favourite card; it holds the verse and click listener captured
 * when the row was bound and passes both on.
 */
package app.favorites;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BibleFavLongClickListener implements View.OnLongClickListener {

    public final BibleVerse favorite;
    public final BibleFavAdapter.BibleFavClickListener clickListener;

    @Override
    public final boolean onLongClick (View it) {

        final BibleFavAdapter.BibleFavClickListener listener = this.clickListener;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onItemLongClick(it, this.favorite);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public BibleFavLongClickListener (BibleFavAdapter.BibleFavViewHolder itemView, final BibleVerse favorite, final BibleFavAdapter.BibleFavClickListener clickListener) {

        this.favorite = favorite;
        this.clickListener = clickListener;
    }
}
