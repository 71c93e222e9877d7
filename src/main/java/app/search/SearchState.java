/*
 * Records whether a search is running, with Idle and Searching as the only kinds, because the
 * private constructor admits only these nested subclasses.
 */
package app.search;

public abstract class SearchState {
    private SearchState() {}

    public static final class Idle extends SearchState {
        public static final Idle instance = new Idle();

        public Idle() {}
    }
    public static final class Searching extends SearchState {
        public static final Searching instance = new Searching();

        public Searching() {}
    }
}
