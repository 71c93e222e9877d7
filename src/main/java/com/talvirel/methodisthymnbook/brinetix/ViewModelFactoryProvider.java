package com.talvirel.methodisthymnbook.brinetix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.o0;

import e0.r.b.a;
import e0.r.c.k;

/**
 * Supplies the activity's ViewModel factory for any index from 0 to 6, so view models are created
 * at activity scope.
 */
public final class ViewModelFactoryProvider extends k implements a {
    public final int index;
    public final Object receiver;

    public ViewModelFactoryProvider(int index, Object receiver) {
        super(0);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object c() {
        // Each case returns the same factory; the index only tells instances apart. Call only
        // while the fragment is attached, since J0 needs an activity.
        switch (index) {
            case 0:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            case 1:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            case 2:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            case 3:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            case 4:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            case 5:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            case 6:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    o0 factory = activity.o();
                    return factory;
                }
            default:
                // An index outside 0 to 6 throws a NullPointerException.
                throw null;
        }
    }
}
