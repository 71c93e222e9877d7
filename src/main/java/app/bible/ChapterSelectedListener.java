/*
 * Spinner listener that turns the chosen chapter position into a chapter number on the fragment's
 * view model, reaching the fragment through the observer that installed it.
 */
package app.bible;

import android.view.View;
import android.widget.AdapterView;

public final class ChapterSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ChapterSpinnerObserver owner;

    /**
     * Position 0 selects chapter 1 and position 4 selects chapter 5.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Spinner positions are zero-based, chapter numbers start at 1
        this.owner.fragment.getBibleViewModel().selectChapter(pos + 1);
    }

    /**
     * Clearing the selection leaves the last chosen chapter in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public ChapterSelectedListener(ChapterSpinnerObserver owner) {
        this.owner = owner;
    }
}
