/*
 * Closed set of authentication outcomes passed from the view model to the UI: an Error that
 * carries a message, or a Success with no data, exposed as one shared instance. Observers tell the
 * two apart with instanceof checks.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthEvent {

    public static final class Error extends AuthEvent {
        public final String errorMessage;

        public Error(String errorMessage) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessege");
            this.errorMessage = errorMessage;
        }

        /**
         * Two errors are equal when their messages are equal, so an event repeating an earlier
         * message compares equal to it.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Error) && Intrinsics.areEqual((Object) this.errorMessage, (Object) ((Error) obj).errorMessage);
            }
            return true;
        }

        public int hashCode() {
            String str = this.errorMessage;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Error(errorMessege=" + this.errorMessage + ")";
        }
    }

    public static final class Success extends AuthEvent {
        /**
         * Shared Success value; it has no state, so one instance can stand for every success.
         */
        public static final AuthEvent.Success instance = new AuthEvent.Success();

        public Success() {
            super((DefaultConstructorMarker) null);
        }


    }

    public AuthEvent() {
    }

    /**
     * The marker argument is always passed as null and only forwards to the no-argument
     * constructor, which lets the nested subclasses call super.
     */
    public AuthEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
