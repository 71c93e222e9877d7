/*
 * Supplies the ViewModelProvider.Factory for the view model lazies built in FragmentHymnDisplay.
 * createViewModelLazy calls invoke when a lazy is first read. invoke casts the receiver to a
 * Fragment and returns its host activity's default factory. Paired with ViewModelStoreProvider,
 * which also returns an activity-level object, this keeps each view model scoped to the activity
 * rather than the fragment.
 */
package com.talvirel.methodisthymnbook.brinetix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda so it can be passed wherever a Function0 is expected.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int index;
    /**
     * Must be a Fragment; invoke casts it, and any other type fails with ClassCastException.
     */
    public final Object receiver;

    public ViewModelFactoryProvider(int index, Object receiver) {
        // Arity 0 tells the Kotlin runtime this function takes no arguments.
        super(0);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Each case returns the same factory; the index only tells instances apart. Call only
        // while the fragment is attached, since requireActivity needs an activity.
        switch (index) {
            case 0:
                {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    // checkNotNullExpressionValue throws NullPointerException naming the
                    // expression when the value is null, so a null never reaches the lazy.
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The factory comes from the activity rather than the fragment, matching the
                    // activity store that ViewModelStoreProvider returns.
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            case 1:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            case 2:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            case 3:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            case 4:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            case 5:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            case 6:
                {
                    ComponentActivity activity = ((Fragment) receiver).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
            default:
                // Any index outside 0 to 6 ends here with a NullPointerException.
                throw null;
        }
    }
}
