/*
 * Data access contract for stored Bible favourites: a Flow that re-emits the whole list, plus
 * lookup, insert and delete in suspend form. Each takes a Kotlin Continuation and returns Object,
 * as suspend functions do when seen from Java.
 */
package app.favorites;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BibleFavDao {

    // All favourites, newest first
    Flow<List<BibleVerse>> getFavoritesFlow();

    // Favourites whose book name matches the given LIKE pattern
    Object searchFavorites(final String query, final Continuation<? super List<BibleVerse>> data);

    Object findFavoriteId(final int bookId, final int chapterNum, final int verseNum, final Continuation<? super Integer> data);

    Object insertFavorite(final BibleVerse favorite, final Continuation<? super Unit> data);

    Object deleteFavorite(final int bookId, final int chapterNum, final int verseNum, final Continuation<? super Unit> data);
}
