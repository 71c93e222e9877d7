/*
 * Declares the data-access calls for hymn entries. The Object-returning methods take a
 * Continuation, so from Kotlin they are suspend functions that deliver whole lists in a given
 * order. The Flow methods take a number and a query string and emit HymnEntry values.
 */
package app.hymn.data;

import app.hymn.model.HymnEntry;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface HymnDao {
   /**
    * The list is handed back through the continuation, so a Java caller may get the coroutine
    * suspension marker as the Object instead of the list.
    */
   Object getBrinetix(Continuation<? super List<HymnEntry>> continuation);

   /**
    * Each of these lookups returns a Flow, so nothing is delivered until a collector subscribes.
    */
   Flow<HymnEntry> findHymn(int number, String query);

   Flow<HymnEntry> findHymnByNumber(int number, String query);

   /**
    * The four ordered variants differ only in the sorting their names state; the list type and the
    * continuation contract match getBrinetix.
    */
   Object getBrinetixAscending(Continuation<? super List<HymnEntry>> continuation);

   Object getBrinetixDescending(Continuation<? super List<HymnEntry>> continuation);

   Object getBrinetixAlphabetical(Continuation<? super List<HymnEntry>> continuation);

   Object getBrinetixReverseAlphabetical(Continuation<? super List<HymnEntry>> continuation);

   Flow<HymnEntry> findHymnByTitle(int number, String query);

   Flow<HymnEntry> findNextHymn(int number, String query);

   Flow<HymnEntry> findPreviousHymn(int number, String query);
}
