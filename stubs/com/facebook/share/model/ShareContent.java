// Stand-in for com.facebook.share.model.ShareContent (facebook-share; the one try at Maven Central,
// 11.1.0, did not resolve).
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
    private final Uri contentUrl;
    private final String ref;

    protected ShareContent(Uri contentUrl, String ref) {
        this.contentUrl = contentUrl;
        this.ref = ref;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getRef() {
        return ref;
    }
}
