/*
 * Ten constants naming fragment kinds; their ordinals follow declaration order, from 0 to 9.
 */
package app.sort;

public enum FragmentType {
    FRAGMENT_ALLHYMNS,
    FRAGMENT_BIBLE,
    FRAGMENT_COMMUNION,
    FRAGMENT_EXTRAZ,
    FRAGMENT_FAV,
    FRAGMENT_DONATE,
    FRAGMENT_HISTORY,
    FRAGMENT_CONTACT,
    FRAGMENT_SEARCH,
    FRAGMENT_BLOG
}
