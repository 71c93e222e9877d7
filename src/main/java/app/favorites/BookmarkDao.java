/*
 * Declares reads and deletes of stored bookmarks, split by category into bible and hymn; both
 * default methods delegate to the bible-category operations only.
 */
package app.favorites;

import java.util.List;

public interface BookmarkDao {

    List<FavouriteModelOld> getBibleBookmarks();

    List<FavouriteModelOld> getHymnBookmarks();

    void deleteBibleBookmarks();

    void deleteHymnBookmarks();

    default List<FavouriteModelOld> getAll() {
        return getBibleBookmarks();
    }

    default void deleteAll() {
        deleteBibleBookmarks();
    }

}
