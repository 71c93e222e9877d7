/*
 * Immutable value holder for one bibleList row, built by the DAO from cursor columns. Every field
 * except bibleId may be null, mirroring nullable columns. equals compares all seven fields and
 * hashCode combines the same seven, so equal objects hash alike, which the list differ's content
 * check relies on.
 */
package app.bible;

import kotlin.jvm.internal.Intrinsics;

public final class BibleListModel {
    /**
     * Filled from the _id column; the diff callback and the adapter's transition names key on it.
     */
    public final int bibleId;
    public final Integer bookId;
    public final String displayId;
    public final String bookName;
    public final Integer totalChapters;
    public final Integer totalVerses;
    public final String subVerses;


    public BibleListModel(int bibleId, Integer bookId, String displayId,
                          String bookName, Integer totalChapters,
                          Integer totalVerses, String subVerses) {
        this.bibleId = bibleId;
        this.bookId = bookId;
        this.displayId = displayId;
        this.bookName = bookName;
        this.totalChapters = totalChapters;
        this.totalVerses = totalVerses;
        this.subVerses = subVerses;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true.
        if (this != o) {
            if (o instanceof BibleListModel) {
                BibleListModel other = (BibleListModel)o;
                // Intrinsics.areEqual treats two nulls as equal, so rows whose matching columns
                // are both NULL compare equal.
                if (this.bibleId == other.bibleId && Intrinsics.areEqual(this.bookId, other.bookId) && Intrinsics.areEqual(this.displayId, other.displayId) && Intrinsics.areEqual(this.bookName, other.bookName) && Intrinsics.areEqual(this.totalChapters, other.totalChapters) && Intrinsics.areEqual(this.totalVerses, other.totalVerses) && Intrinsics.areEqual(this.subVerses, other.subVerses)) {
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
        // A 31-based polynomial over the fields in declaration order, with null counting as 0 and
        // int overflow wrapping. For example bibleId 2 with every other field null gives 2 * 31^6
        // = 1775007362.
        int result = this.bibleId * 31;
        int lastHash = 0;
        Integer intValue = this.bookId;
        int hash;
        if (intValue != null) {
            hash = intValue.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        String textValue = this.displayId;
        if (textValue != null) {
            hash = textValue.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        textValue = this.bookName;
        if (textValue != null) {
            hash = textValue.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        intValue = this.totalChapters;
        if (intValue != null) {
            hash = intValue.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        intValue = this.totalVerses;
        if (intValue != null) {
            hash = intValue.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        textValue = this.subVerses;
        if (textValue != null) {
            lastHash = textValue.hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The first label uses the column name _id rather than the field name bibleId.
        builder.append("BibleListModel(_id=");
        builder.append(this.bibleId);
        builder.append(", bookId=");
        builder.append(this.bookId);
        builder.append(", displayId=");
        builder.append(this.displayId);
        builder.append(", bookName=");
        builder.append(this.bookName);
        builder.append(", totalChapters=");
        builder.append(this.totalChapters);
        builder.append(", totalVerses=");
        builder.append(this.totalVerses);
        builder.append(", subVerses=");
        builder.append(this.subVerses);
        builder.append(")");
        return builder.toString();
    }
}
