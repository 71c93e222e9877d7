package com.talvirel.methodisthymnbook.brinetix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.o0;

import e0.r.b.a;
import e0.r.c.j;
import e0.r.c.k;

/**
 * Supplies the activity's default factory, so all indices give the same factory; an index outside
 * 0 to 3 throws.
 */
public final class ViewModelFactoryProvider extends k implements a {
    public final int index;
    public final Object fragment;

    public ViewModelFactoryProvider(int i, Object obj) {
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
            o0 factory = activity.o();
            j.b(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        } else if (i != 1) {
            String str = "requireActivity().defaultViewModelProviderFactory";
            if (i != 2) {
                if (i != 3) {
                    throw null;
                }
                ComponentActivity activity2 = ((Fragment) this.fragment).J0();
                j.b(activity2, "requireActivity()");
                o0 factory2 = activity2.o();
                j.b(factory2, str);
                return factory2;
            }
            ComponentActivity activity3 = ((Fragment) this.fragment).J0();
            j.b(activity3, "requireActivity()");
            o0 factory3 = activity3.o();
            j.b(factory3, str);
            return factory3;
        } else {
            ComponentActivity activity4 = ((Fragment) this.fragment).J0();
            j.b(activity4, "requireActivity()");
            o0 factory4 = activity4.o();
            j.b(factory4, "requireActivity().defaultViewModelProviderFactory");
            return factory4;
        }
    }
}
