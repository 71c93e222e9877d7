package com.talvirel.methodisthymnbook.bible;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.o0;

import e0.r.b.a;
import e0.r.c.k;

public final class ViewModelFactoryProvider extends k implements a {
    public final int variant;
    public final Object receiver;

    // every view model of the fragment uses the activity's default factory
    @Override
    public final Object c() {
        // Each variant from 0 to 2 uses the activity's default factory, matching the store scope
        // in ViewModelStoreProvider. Any other variant throws.
        switch (variant) {
            case 0:
            case 1:
            case 2: {
                ComponentActivity activity = ((Fragment) receiver).J0();
                o0 factory = activity.o();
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
