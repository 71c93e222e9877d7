/*
 * Supplies the ViewModelStore for a fragment's lazy ViewModel lookup. Each valid index 0 to 3
 * yields the host activity's store, so a ViewModel obtained this way outlives the fragment and is
 * shared with other fragments of the same activity.
 */
package com.talvirel.methodisthymnbook.contactus;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Branch selector for invoke(); values outside 0 to 3 are rejected.
     */
    public final int index;
    /**
     * Cast to Fragment on each call, so any other type fails with ClassCastException.
     */
    public final Object owner;

    @Override
    public final ViewModelStore invoke() {
        // All four branches are identical, so each valid index returns the same activity store.
        int selector = index;
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        // Throwing null raises NullPointerException, which is the outcome for any
                        // index below 0 or above 3.
                        throw null;
                    }
                    // Fails with IllegalStateException if the fragment is detached; the store is
                    // looked up again on every call rather than kept here.
                    ComponentActivity activity = ((Fragment) owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            ComponentActivity activity = ((Fragment) owner).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
        ComponentActivity activity = ((Fragment) owner).requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
