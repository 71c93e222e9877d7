/*
 * Invoked by the fragment's lazy view model delegates to supply the ViewModelStore that holds one
 * of them. Ids 0 to 3 all return the host activity's store, so each view model outlives the
 * fragment and is shared with other users of that activity. Any other id throws a
 * NullPointerException.
 */
package com.talvirel.methodisthymnbook.favorites;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Get the view model store the view model is tied to
 *
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    /**
     * Chooses the switch case; only 0 to 3 are handled.
     */
    public final int id;
    /**
     * Cast to Fragment in invoke. requireActivity throws IllegalStateException when the fragment
     * is not attached.
     */
    public final Object fragment;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 3: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            case 2: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            case 0: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            default:
                throw null;
        }
    }

    public ViewModelStoreSupplier(int id, Object fragment) {
        // super(0) sets the lambda's arity to zero, as Function0 expects.
        super(0);
        this.id = id;
        this.fragment = fragment;
    }
}
