/*
 * Holds one immutable reference to a verse range: the book and chapter numbers, the book name, the
 * first and last verse, and the verse text.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class BibleVerse {
    public final int bookNumber;
    public final int chapterNumber;
    public final String bookName;
    public final int startVerse;
    public final int endVerse;
    public final String verseText;

    /**
     * Only the two strings are checked, and a null one throws. The numbers are stored unchecked,
     * so a start verse after the end verse is kept exactly as given.
     */
    public BibleVerse(final int bookNumber, final int chapterNumber, final String bookName, final int startVerse, final int endVerse, final String verseText) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(verseText, "verseText");

        this.bookNumber = bookNumber;
        this.chapterNumber = chapterNumber;
        this.bookName = bookName;
        this.startVerse = startVerse;
        this.endVerse = endVerse;
        this.verseText = verseText;
    }
}
