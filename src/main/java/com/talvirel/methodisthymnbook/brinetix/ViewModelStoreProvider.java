package com.talvirel.methodisthymnbook.brinetix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.s0;

import e0.r.b.a;
import e0.r.c.k;

/**
 * Supplies the activity's ViewModelStore for any index from 0 to 6, so view models outlive this
 * fragment and are shared across the activity.
 */
public final class ViewModelStoreProvider extends k implements a {
    public final int index;
    public final Object receiver;

    public ViewModelStoreProvider(int index, Object receiver) {
        super(0);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object c() {
        // Each case returns the same store; call only while the fragment is attached.
        switch (index) {
            case 0:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            case 1:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            case 2:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            case 3:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            case 4:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            case 5:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            case 6:
                {
                    ComponentActivity activity = ((Fragment) receiver).J0();
                    s0 store = activity.u();
                    return store;
                }
            default:
                // An index outside 0 to 6 throws a NullPointerException.
                throw null;
        }
    }
}
