/*
 * Immutable pair of header and body strings for sharing. The constructor rejects null for either
 * argument with Kotlin's null-check exception, so both fields are non-null once built; equals and
 * hashCode read both strings.
 */
package app.bible;

import kotlin.jvm.internal.Intrinsics;

public final class ShareModel {
    public final String shareHeader;
    public final String shareBody;

    public ShareModel(String shareHeader, String shareBody) {
        Intrinsics.checkNotNullParameter(shareHeader, "shareHeader");
        Intrinsics.checkNotNullParameter(shareBody, "shareBody");
        this.shareHeader = shareHeader;
        this.shareBody = shareBody;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShareModel) {
                ShareModel shareModel = (ShareModel) o;
                if (Intrinsics.areEqual(this.shareHeader, shareModel.shareHeader) &&
                        Intrinsics.areEqual(this.shareBody, shareModel.shareBody)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        String shareHeader = this.shareHeader;
        // The header hash times 31 plus the body hash; for example header "a" (97) and body "b"
        // (98) give 97 * 31 + 98 = 3105.
        result = (shareHeader != null ? shareHeader.hashCode() : 0) * 31;
        String shareBody = this.shareBody;

        result = result + (shareBody != null ? shareBody.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder()
                .append("ShareModel(shareHeader=")
                .append(this.shareHeader)
                .append(", shareBody=")
                .append(this.shareBody)
                .append(")");

        return str.toString();
    }
}
