/*
 * The three sort orders that the sortOrder setting Flow can carry.
 */
package app.settings;

public enum SortOrder {
    NUMBERS,
    ALPHABETICALLY,
    STANZAS;
}
