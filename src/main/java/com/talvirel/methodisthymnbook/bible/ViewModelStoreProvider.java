/*
 * A Kotlin zero-argument function that, for variants 0 to 2, returns the ViewModelStore of the
 * receiver fragment's host activity.
 */
package com.talvirel.methodisthymnbook.bible;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int variant;
    /**
     * For variants 0 to 2 the receiver must be a Fragment; it is cast only when invoke runs.
     */
    public final Object receiver;

    // every view model of the fragment is scoped to its activity
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
            case 1:
            case 2: {
                // The activity's store outlives the fragment, so view models fetched through it
                // survive view recreation and are shared with other users of that store.
                ComponentActivity activity = ((Fragment) receiver).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            default:
                throw null;
        }
    }

    public ViewModelStoreProvider(int variant, Object receiver) {
        super(0);
        this.variant = variant;
        this.receiver = receiver;
    }
}
