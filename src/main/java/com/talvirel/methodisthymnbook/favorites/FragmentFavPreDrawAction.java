/*
 * Runnable handed to a one-shot pre-draw listener that restarts the fragment's postponed enter
 * transition; the stored view is never read.
 */
package com.talvirel.methodisthymnbook.favorites;

import android.view.View;

public final class FragmentFavPreDrawAction implements Runnable {
    public final View view;
    public final FragmentFav fragment;

    public FragmentFavPreDrawAction(View view, FragmentFav fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.startPostponedEnterTransition();
    }
}
