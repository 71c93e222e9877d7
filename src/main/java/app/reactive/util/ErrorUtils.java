/*
 * Gathers errors in a shared AtomicReference without locks and lets one caller seal it.
 * addThrowable merges each new error with any held one into a CombinedException until terminate
 * swaps in the TERMINATED marker, after which adds are refused. The other helpers turn a Throwable
 * into an Exception or RuntimeException.
 */
package app.reactive.util;

import app.reactive.errors.CombinedException;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorUtils {

    public static final Throwable TERMINATED = new TerminatedException();

    public static final class TerminatedException extends Throwable {
        public TerminatedException() {
            super("No further exceptions");
        }
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable next;
            if (current == null) {
                next = exception;
            } else {
                next = new CombinedException(current, exception);
            }

            // A lost race re-reads the field and retries, so concurrent adds are not overwritten.
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        // Skipping getAndSet when already sealed avoids a write; a repeat call returns TERMINATED.
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }

    public static <E extends Throwable> Exception toException(Throwable throwable) throws E {
        if (throwable instanceof Exception) {
            return (Exception) throwable;
        }
        throw (E)throwable;
    }

    public static RuntimeException toRuntimeException(Throwable ex) {
        if (ex instanceof Error) {
            throw (Error)ex;
        }
        if (ex instanceof RuntimeException) {
            return (RuntimeException)ex;
        }
        return new RuntimeException(ex);
    }
}
