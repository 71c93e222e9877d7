/*
 * Declares the favourites store: a blocking insert, three continuation-passing calls that each
 * return a result or a suspension marker, and a Flow of all rows.
 */
package app.favorites;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FavDao {

    void insert(HymnFavorite hymnFavorite);

    Object deleteByHymn(String num, String type, Continuation<? super Unit> continuation);

    Object searchByTitle(String title, Continuation<? super List<HymnFavorite>> continuation);

    Object findIdByHymn(String num, String type, Continuation<? super Integer> continuation);

    Flow<List<HymnFavorite>> observeAll();

}
