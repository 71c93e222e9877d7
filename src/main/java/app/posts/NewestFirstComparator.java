/*
 * Sorts posts by getRealDate, newest first, by passing the second post's date to compareValues
 * before the first's. Null dates, which compareValues ranks lowest, end up last.
 */
package app.posts;

import com.talvirel.methodisthymnbook.posts.PostModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NewestFirstComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((PostModel) t2).getRealDate(), ((PostModel) t).getRealDate());
    }
}
