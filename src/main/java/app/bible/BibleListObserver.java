/*
 * LiveData observer that pushes each emitted list of rows into the fragment's bibleListAdapter
 * through its AsyncListDiffer. The fragment must create that adapter before the first emission, or
 * onChanged throws an uninitialized-property exception.
 */
package app.bible;

import androidx.lifecycle.Observer;

import com.talvirel.methodisthymnbook.bible.BibleListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BibleListObserver<T> implements Observer<T> {
    public final BibleListFragment fragment;

    @Override
    public void onChanged(T value) {
        // Unchecked cast: the observed LiveData is expected to carry a list of BibleListModel
        // rows.
        List list = (List)value;
        BibleListAdapter adapter = this.fragment.bibleListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bibleListAdapter");
            throw null;
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "list");
            // submitList diffs against the current list in the background, so only changed rows
            // rebind.
            adapter.differ.submitList(list);
        }
    }

    public BibleListObserver(BibleListFragment fragment) {
        this.fragment = fragment;
    }
}
