package com.talvirel.methodisthymnbook.contactus;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.s0;

import e0.r.b.a;
import e0.r.c.j;
import e0.r.c.k;

/**
 * Lazy supplier of the ViewModelStore for the delegates in SendMessageFragment; owner must be a
 * Fragment.
 */
public final class ViewModelStoreProvider extends k implements a {
    public final int index;
    public final Object owner;

    @Override
    public final Object c() {
        // Selectors 0 to 3 are accepted and all return the activity store; anything else throws a
        // NullPointerException.
        int selector = index;
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        throw null;
                    }
                    // Using the activity store means models outlive this fragment and are shared
                    // with its siblings.
                    ComponentActivity activity = ((Fragment) owner).J0();
                    // Fails if the fragment is detached, since requireActivity throws then.
                    j.b(activity, "requireActivity()");
                    s0 store = activity.u();
                    j.b(store, "requireActivity().viewModelStore");
                    return store;
                }
                ComponentActivity activity = ((Fragment) owner).J0();
                j.b(activity, "requireActivity()");
                s0 store = activity.u();
                j.b(store, "requireActivity().viewModelStore");
                return store;
            }
            ComponentActivity activity = ((Fragment) owner).J0();
            j.b(activity, "requireActivity()");
            s0 store = activity.u();
            j.b(store, "requireActivity().viewModelStore");
            return store;
        }
        ComponentActivity activity = ((Fragment) owner).J0();
        j.b(activity, "requireActivity()");
        s0 store = activity.u();
        j.b(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
