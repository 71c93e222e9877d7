/*
 * Invoked by the fragment's lazy view model delegates to supply the ViewModel factory for one of
 * them. The id picks a case, but ids 0 to 3 all return the default factory of the fragment's host
 * activity. Any other id throws a NullPointerException.
 */
package com.talvirel.methodisthymnbook.favorites;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Get the view model factory the view model is tied to
 *
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    /**
     * Chooses the switch case; only the values 0 to 3 are handled.
     */
    public final int id;
    /**
     * Must be a Fragment. invoke casts it and calls requireActivity, which throws
     * IllegalStateException when the fragment is not attached.
     */
    public final Object fragment;

    @Override
    public final Object invoke() {
        // Each case gives the same result, so a view model's id changes nothing about which
        // factory builds it.
        switch (this.id) {
            case 3: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 2: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 0: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            default:
                throw null;
        }
    }

    public ViewModelFactorySupplier(int id, Object fragment) {
        // super(0) declares an arity of zero, matching Function0's no-argument invoke.
        super(0);
        this.id = id;
        this.fragment = fragment;
    }
}
