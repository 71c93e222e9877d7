/*
 * Static volatile slot for one HymnStatApiHolder, which starts as null, plus an empty companion
 * object.
 */
package app.tellezo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HymnStatApiHolder {

    public static volatile HymnStatApiHolder instance;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
