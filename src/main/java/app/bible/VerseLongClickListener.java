/*
 * Long-press handler for one verse row that reports the captured verse to the holder's listener
 * when one is set. It returns true in both branches, so the long press always counts as consumed
 * and no ordinary click follows it.
 */
package app.bible;

import android.view.View;

public final class VerseLongClickListener implements View.OnLongClickListener {
    public final VerseAdapter.VerseViewHolder holder;
    public final Verse verse;

    public VerseLongClickListener(VerseAdapter.VerseViewHolder verseViewHolder, Verse versesModel) {
        this.holder = verseViewHolder;
        this.verse = versesModel;
    }

    public final boolean onLongClick(View view) {
        VerseAdapter.VerseListener verseListener = this.holder.listener;
        if (verseListener == null) {
            return true;
        }
        verseListener.onVerseLongClick(this.verse);
        return true;
    }
}
