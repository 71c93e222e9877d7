/*
 * Supplies the ViewModelStore for the view model lazies built in FragmentHymnDisplay. invoke casts
 * the receiver to a Fragment and returns its host activity's store, whichever of the seven cases
 * the index selects. Because the store belongs to the activity, a view model kept there survives
 * recreation of this fragment. It is also the same instance other fragments of that activity
 * obtain for the same class. An index outside 0 to 6 ends in a NullPointerException.
 */
package com.talvirel.methodisthymnbook.brinetix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument function, read when a lazy view model is first requested.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int index;
    public final Object receiver;

    public ViewModelStoreProvider(int index, Object receiver) {
        // Arity 0 for the Kotlin Lambda base.
        super(0);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Each case runs the same three steps: the cast, requireActivity (which throws
        // IllegalStateException when detached), and a non-null check on the store.
        switch (index) {
            case 0:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The activity's store is cleared only when the activity finishes for good,
                    // not on a configuration change, so the view models in it last that long.
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 1:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 2:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 3:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 4:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 5:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 6:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            default:
                throw null;
        }
    }
}
