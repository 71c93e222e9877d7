/*
 * Data access for the search history table. Each method that takes a Continuation returns Object,
 * the JVM shape of a Kotlin suspend function. observeAll instead returns a Flow that emits the
 * current list.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

//Dao Interface
public interface DaoSearch {
    Object deleteAndInsertSearchHistory(SearchHistoryItem search, Continuation<? super Unit> continuation);

    Flow<List<SearchHistoryItem>> observeAll();

    Object insert(SearchHistoryItem search, Continuation<? super Unit> continuation);

    Object removeDuplicateSearch(String search, Continuation<? super Unit> continuation);

    //Only maintain 100 entries in the table
    Object removeExcessSearchHistories(Continuation<? super Unit> continuation);

    Object findIdByText(String search, Continuation<? super Integer> continuation);
}
