/*
 * Mutable holder for one bibleTexts row, filled by the DAO in the order _id, chapter_id,
 * chapter_num, verse_num, verse_text, bookmark, highlight. Fields are public and non-final, so
 * bookmark or highlight can change after loading. equals and hashCode read all seven fields at
 * call time, so changing a field also changes the hash of an instance already stored in a
 * hash-based collection.
 */
package app.bible;

import kotlin.jvm.internal.Intrinsics;

public final class Verse {
    /**
     * Only verseId is primitive; the rest are boxed so that NULL columns can stay null.
     */
    public int verseId;
    public Integer chapterId;
    public Integer chapterNum;
    public Integer verseNum;
    public String verseText;
    public Integer bookmark;
    public Integer highlight;

    public Verse(int verseId, Integer chapterId, Integer chapterNum, Integer verseNum, String verseText, Integer bookmark, Integer highlight) {
        this.verseId = verseId;
        this.chapterId = chapterId;
        this.chapterNum = chapterNum;
        this.verseNum = verseNum;
        this.verseText = verseText;
        this.bookmark = bookmark;
        this.highlight = highlight;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Verse) {
                Verse other = (Verse)o;
                // Intrinsics.areEqual treats two nulls as equal.
                if (this.verseId == other.verseId && Intrinsics.areEqual(this.chapterId, other.chapterId) && Intrinsics.areEqual(this.chapterNum, other.chapterNum) && Intrinsics.areEqual(this.verseNum, other.verseNum) && Intrinsics.areEqual(this.verseText, other.verseText) && Intrinsics.areEqual(this.bookmark, other.bookmark) && Intrinsics.areEqual(this.highlight, other.highlight)) {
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
        // Same 31-based scheme as BibleListModel, with null counting as 0: verseId 1 with every
        // other field null gives 31^6 = 887503681.
        int result = this.verseId * 31;
        Integer chapterId = this.chapterId;
        result = (result + (chapterId != null ? chapterId.hashCode() : 0)) * 31;
        Integer chapterNum = this.chapterNum;
        result = (result + (chapterNum != null ? chapterNum.hashCode() : 0)) * 31;
        Integer verseNum = this.verseNum;
        result = (result + (verseNum != null ? verseNum.hashCode() : 0)) * 31;
        String verseText = this.verseText;
        result = (result + (verseText != null ? verseText.hashCode() : 0)) * 31;
        Integer bookmark = this.bookmark;
        result = (result + (bookmark != null ? bookmark.hashCode() : 0)) * 31;
        Integer highlight = this.highlight;
        return result + (highlight != null ? highlight.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels use the prefix VersesModel and the column names, not the class or field
        // names.
        builder.append("VersesModel(_id=");
        builder.append(this.verseId);
        builder.append(", chapter_id=");
        builder.append(this.chapterId);
        builder.append(", chapter_num=");
        builder.append(this.chapterNum);
        builder.append(", verse_num=");
        builder.append(this.verseNum);
        builder.append(", verse_text=");
        builder.append(this.verseText);
        builder.append(", bookmark=");
        builder.append(this.bookmark);
        builder.append(", highlight=");
        builder.append(this.highlight);
        builder.append(")");
        return builder.toString();
    }
}
