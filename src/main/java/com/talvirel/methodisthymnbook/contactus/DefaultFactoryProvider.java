/*
 * Supplies a ViewModel factory on demand for a fragment's lazy ViewModel lookup. For each index 0
 * to 3 it returns the default factory of the fragment's host activity. This matches the
 * activity-scoped store that ViewModelStoreProvider supplies for the same lookups.
 */
package com.talvirel.methodisthymnbook.contactus;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Selects the branch in invoke(); only 0, 1, 2 and 3 are accepted.
     */
    public final int index;
    /**
     * Must be a Fragment; invoke() casts it and fails with ClassCastException otherwise.
     */
    public final Object owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // All four branches run the same steps, so a valid index does not change the result.
        int selector = index;
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        // Any other index throws NullPointerException, which is what throwing null
                        // does in Java.
                        throw null;
                    }
                    // requireActivity() throws IllegalStateException while the fragment is
                    // detached, so invoke must run only after attachment, for example from
                    // onCreateView.
                    ComponentActivity activity = ((Fragment) owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            ComponentActivity activity = ((Fragment) owner).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
        ComponentActivity activity = ((Fragment) owner).requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
