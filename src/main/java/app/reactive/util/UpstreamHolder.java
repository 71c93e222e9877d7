/*
 * Stores the object passed to setUpstream, cast to Upstream, so other types throw
 * ClassCastException.
 */
package app.reactive.util;

import app.reactive.functions.Receiver;
import app.reactive.resources.Upstream;

public final class UpstreamHolder implements Receiver {
    public Upstream upstream;

    @Override
    public void setUpstream(Object d) {
        upstream = (Upstream) d;
    }
}
