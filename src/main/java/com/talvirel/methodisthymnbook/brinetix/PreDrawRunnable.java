/*
 * Releases FragmentBrinetix's postponed enter transition when run, as the one-shot pre-draw action
 * added in onViewCreated.
 */
package com.talvirel.methodisthymnbook.brinetix;

import android.view.View;

public final class PreDrawRunnable implements Runnable {
    public final View $this_doOnPreDraw$inlined;
    public final FragmentBrinetix this$0;

    public PreDrawRunnable(View view, FragmentBrinetix fragmentBrinetix) {
        this.$this_doOnPreDraw$inlined = view;
        this.this$0 = fragmentBrinetix;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs at most once, since the one-shot listener removes itself after the first pre-draw.
        this.this$0.startPostponedEnterTransition();
    }
}
