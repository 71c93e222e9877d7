// Stand-in for com.facebook.share.widget.ShareDialog (facebook-share): there is no Facebook app or
// account here, so show() opens nothing; the content shown last is kept for a test to read.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    private static ShareContent lastShown;

    static {
        stubs.StubData.onReset(() -> {
            synchronized (ShareDialog.class) {
                lastShown = null;
            }
        });
    }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareContent content) {
        synchronized (ShareDialog.class) {
            lastShown = content;
        }
    }

    /** Stand-in only: the content last passed to show(), or null. */
    public static synchronized ShareContent getLastShown() {
        return lastShown;
    }
}
