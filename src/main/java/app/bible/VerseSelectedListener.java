/*
 * Spinner listener that reports the chosen verse position to the fragment's view model as a verse
 * number, reaching the fragment through the observer that installed it.
 */
package app.bible;

import android.view.View;
import android.widget.AdapterView;

public final class VerseSelectedListener implements AdapterView.OnItemSelectedListener {
    public final VerseSpinnerObserver owner;

    /**
     * Position 0 selects verse 1 and position 9 selects verse 10.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Spinner positions are zero-based, verse numbers start at 1
        this.owner.fragment.getBibleViewModel().selectVerse(pos + 1);
    }

    /**
     * Clearing the selection leaves the last chosen verse unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public VerseSelectedListener(VerseSpinnerObserver owner) {
        this.owner = owner;
    }
}
