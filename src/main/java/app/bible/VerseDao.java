/*
 * Read operations for Bible books and verses; loadVerses takes a Continuation in suspend style,
 * while searchVerses returns LiveData that can be observed.
 */
package app.bible;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface VerseDao {

    List<BibleListModel> getBooks();

    Object loadVerses(int bookNumber, int chapterNumber, String text, Continuation<? super List<Verse>> continuation);

    List<Verse> getVersesInRange(int endBook, int endChapter);

    LiveData<List<BibleListModel>> searchVerses(String text);

}
