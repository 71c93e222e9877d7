/*
 * Orders HymnEntry items for type 0 by title ascending and for type 1 by verseCount descending, by
 * passing the arguments in swapped order; compareValues treats null as smallest, and other types
 * throw NullPointerException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.hymn.model.HymnEntry;

public final class ItemComparator<T> implements Comparator<T> {
    public final int type;

    public ItemComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(T t, T t2) {
        int i = this.type;
        if (i == 0) {
            return ComparisonsKt.compareValues(((HymnEntry) t).title, ((HymnEntry) t2).title);
        }
        if (i == 1) {
            // Descending order
            return ComparisonsKt.compareValues(((HymnEntry) t2).verseCount, ((HymnEntry) t).verseCount);
        }
        throw null;
    }
}
