/*
 * COMPLETE and the ErrorNotification wrapper are distinct marker objects. The wrapper hashes and
 * compares by its Throwable, so two wrappers of the same error are equal.
 */
package app.reactive.util;

import java.io.Serializable;

public enum Notification {
    COMPLETE;

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorNotification implements Serializable {
        public final Throwable throwable;

        public ErrorNotification(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + throwable + "]";
        }

        @Override
        public int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ErrorNotification) {
                ErrorNotification e = (ErrorNotification) obj;
                // Identity first covers two null throwables; otherwise Throwable.equals decides,
                // which by default is identity too.
                return throwable == e.throwable || (throwable != null && throwable.equals(e.throwable));
            }
            return false;
        }
    }
}
