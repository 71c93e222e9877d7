/*
 * Holds one HOLLY_COMMUNION row (record id, page and content) and compares by value over all three
 * fields.
 */
package app.communion;

import kotlin.jvm.internal.Intrinsics;

public final class CommunionModel {
    public int recordId;
    public String page;
    public String content;

    public CommunionModel(int _id, String page, String content) {
        this.recordId = _id;
        this.page = page;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; any other object must be a CommunionModel with an
        // equal id, page and content.
        if (this != o) {
            if (o instanceof CommunionModel) {
                CommunionModel other = (CommunionModel) o;
                if (this.recordId == other.recordId
                        && Intrinsics.areEqual(this.page, other.page)
                        && Intrinsics.areEqual(this.content, other.content)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes ((recordId*31 + hash(page))*31 + hash(content)), with a null string adding 0.
        // For id 2 with both strings null, that is (62+0)*31+0 = 1922. Equal objects hash alike
        // because equals compares the same three fields.
        int result = this.recordId * 31;
        String page = this.page;
        result = (result + (page != null ? page.hashCode() : 0)) * 31;
        String content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CommunionModel(_id=" + this.recordId + ", page=" +this.page + ", content="+ this.content +")";
    }

}
