/*
 * Closed set of states for a details operation. Idle and loading are shared singletons reached
 * through their instance fields. An error carries its message and compares by value.
 */
package app.hymn.repo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetailsResult {
	public DetailsResult() {
	}

	public static final class LoadingResult extends DetailsResult {
		public static final LoadingResult instance = new LoadingResult();

		public LoadingResult() {
			super(null);
		}
	}

	public static final class ErrorResult extends DetailsResult {
		public final String message;

		public ErrorResult(String errorMessege) {
			super(null);
			Intrinsics.checkNotNullParameter(errorMessege, "errorMessege");
			this.message = errorMessege;
		}

		/**
		 * Two errors are equal when they are the same object or their messages match, so two
		 * ErrorResult("timeout") instances are equal and hash alike.
		 */
		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof ErrorResult) {
					ErrorResult other = (ErrorResult) o;
					if (Intrinsics.areEqual(message, other.message)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			String message = this.message;
			return message != null ? message.hashCode() : 0;
		}

		@Override
		public String toString() {
			return new StringBuilder("Error(errorMessege=").append(message).append(")").toString();
		}

	}

	public static final class IdleResult extends DetailsResult {
		public static final IdleResult instance = new IdleResult();

		public IdleResult() {
			super(null);
		}
	}

	/**
	 * The subclasses reach this through their super(null) calls, and it only delegates to the
	 * no-argument constructor.
	 */
	public DetailsResult(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}
}
