/*
 * Two-state marker for a search, idle and searching, each a single shared instance reached through
 * its instance field; the marker constructor only delegates to the no-argument one.
 */
package app.hymn.viewmodel;

public abstract class SearchUiState {
	public SearchUiState() {
	}

	public static final class IdleSearchState extends SearchUiState {
		public static final IdleSearchState instance = new IdleSearchState();

		public IdleSearchState() {
			super(null);
		}
	}

	public static final class SearchingState extends SearchUiState {
		public static final SearchingState instance = new SearchingState();

		public SearchingState() {
			super(null);
		}
	}

	public SearchUiState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}
}
