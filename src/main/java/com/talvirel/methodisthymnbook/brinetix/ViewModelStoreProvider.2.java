package com.talvirel.methodisthymnbook.brinetix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.s0;

import e0.r.b.a;
import e0.r.c.j;
import e0.r.c.k;

/**
 * Supplies the activity's view model store for every index from 0 to 3, so the models live as long
 * as the activity; any other index throws.
 */
public final class ViewModelStoreProvider extends k implements a {
    public final int index;
    public final Object fragment;

    public ViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.index = i;
        this.fragment = obj;
    }

    @Override // e0.r.b.a
    public final Object c() {
        int i = this.index;
        if (i == 0) {
            ComponentActivity activity = ((Fragment) this.fragment).J0();
            j.b(activity, "requireActivity()");
            s0 store = activity.u();
            j.b(store, "requireActivity().viewModelStore");
            return store;
        } else if (i != 1) {
            String str = "requireActivity().viewModelStore";
            if (i != 2) {
                if (i != 3) {
                    throw null;
                }
                ComponentActivity activity2 = ((Fragment) this.fragment).J0();
                j.b(activity2, "requireActivity()");
                s0 store2 = activity2.u();
                j.b(store2, str);
                return store2;
            }
            ComponentActivity activity3 = ((Fragment) this.fragment).J0();
            j.b(activity3, "requireActivity()");
            s0 store3 = activity3.u();
            j.b(store3, str);
            return store3;
        } else {
            ComponentActivity activity4 = ((Fragment) this.fragment).J0();
            j.b(activity4, "requireActivity()");
            s0 store4 = activity4.u();
            j.b(store4, "requireActivity().viewModelStore");
            return store4;
        }
    }
}
