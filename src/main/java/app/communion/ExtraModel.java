/*
 * Holds one EXTRAS row (record id, title and content) and compares by value over all three fields.
 */
package app.communion;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraModel {
    public int recordId;
    public String title;
    public String content;

    public ExtraModel(int _id, String title, String content) {
        this.recordId = _id;
        this.title = title;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; any other object must be an ExtraModel with an equal
        // id, title and content.
        if (this != o) {
            if (o instanceof ExtraModel) {
                ExtraModel other = (ExtraModel) o;
                if (this.recordId == other.recordId
                        && Intrinsics.areEqual(this.title, other.title)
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
        // Computes ((recordId*31 + hash(title))*31 + hash(content)), with a null string adding 0.
        // For id 1 with both strings null, that is (31+0)*31+0 = 961. Equal objects hash alike
        // because equals checks the same fields.
        int result = this.recordId * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExtraModel(_id=" + this.recordId + ", title=" + this.title + ", content="+ this.content +")";
    }

}
