/*
 * An AtomicReference of Throwable with no added members, usable with ErrorUtils.
 */
package app.reactive.util;

import java.util.concurrent.atomic.AtomicReference;

public final class ThrowableHolder extends AtomicReference<Throwable> {
}
