/*
 * Passes each list emitted by the observed LiveData to the fragment's extras adapter, whose differ
 * compares it with the rows shown.
 */
package app.communion;

import androidx.lifecycle.Observer;

import com.talvirel.methodisthymnbook.methodistextra.FragmentExtraz;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasObserver<T> implements Observer {
    public final FragmentExtraz fragment;

    public ExtrasObserver(FragmentExtraz fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        ExtrasAdapter adapter = this.fragment.extrasAdapter;
        if (adapter == null) {
            // This call throws, so the fragment must set extrasAdapter before the LiveData first
            // delivers.
            Intrinsics.throwUninitializedPropertyAccessException("extrasAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        adapter.differ.submitList((List) it);
    }
}
