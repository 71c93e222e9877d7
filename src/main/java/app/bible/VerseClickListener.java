/*
 * Tap handler for one verse row that passes the verse captured at bind time to the holder's
 * listener, and does nothing when the holder has no listener.
 */
package app.bible;

import android.view.View;

public final class VerseClickListener implements View.OnClickListener {
    public final VerseAdapter.VerseViewHolder holder;
    public final Verse verse;

    public VerseClickListener(VerseAdapter.VerseViewHolder verseViewHolder, Verse versesModel) {
        this.holder = verseViewHolder;
        this.verse = versesModel;
    }

    public final void onClick(View view) {
        VerseAdapter.VerseListener verseListener = this.holder.listener;
        if (verseListener != null) {
            verseListener.onVerseClick(this.verse);
        }
    }
}
