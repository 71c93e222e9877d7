/*
 * A single-constant enum whose call and apply each return a new empty ArrayList, ignoring apply's
 * argument.
 */
package app.reactive.util;

import app.reactive.functions.Mapper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public enum ListSupplier implements Callable, Mapper {
    INSTANCE;

    @Override
    public Object apply(Object o) {
        return new ArrayList<>();
    }

    @Override
    public Object call() {
        return new ArrayList<>();
    }
}
