/*
 * A Kotlin zero-argument function that, for variants 0 to 2, returns the default ViewModelProvider
 * factory of the receiver fragment's host activity.
 */
package com.talvirel.methodisthymnbook.bible;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int variant;
    /**
     * For variants 0 to 2 the receiver must be a Fragment; it is cast only when invoke runs.
     */
    public final Object receiver;

    // every view model of the fragment uses the activity's default factory
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
            case 1:
            case 2: {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // invoke must run only after attachment.
                ComponentActivity activity = ((Fragment) receiver).requireActivity();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            default:
                throw null;
        }
    }

    public ViewModelFactoryProvider(int variant, Object receiver) {
        super(0);
        this.variant = variant;
        this.receiver = receiver;
    }
}
