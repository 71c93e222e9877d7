/*
 * Passes each list emitted by the observed LiveData to the fragment's communion adapter, whose
 * differ compares it with the list shown now.
 */
package app.communion;

import androidx.lifecycle.Observer;

import com.talvirel.methodisthymnbook.methodistextra.CommunionFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommunionObserver<T> implements Observer {
    public final CommunionFragment fragment;

    public CommunionObserver(CommunionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        CommunionAdapter adapter = this.fragment.communionAdapter;
        if (adapter == null) {
            // This call throws, so the fragment must assign communionAdapter before the first
            // value arrives.
            Intrinsics.throwUninitializedPropertyAccessException("communionAdapter");
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The raw cast assumes the LiveData emits a List of CommunionModel.
        adapter.differ.submitList((List) it);

    }
}
