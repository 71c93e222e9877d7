/*
 * Immutable row of the search history table, holding its id, searched text, search time and hymn
 * type. Any field except the id may be null.
 */
package app.search;

import java.util.Date;

public final class SearchHistoryItem {
    public final int searchId;
    public final String searchText;
    public final Date searchDate;
    public final String hymnType;

    public SearchHistoryItem(int searchId, String searchText, Date searchDate, String hymnType) {
        this.searchId = searchId;
        this.searchText = searchText;
        this.searchDate = searchDate;
        this.hymnType = hymnType;
    }
}
