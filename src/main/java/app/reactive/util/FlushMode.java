/*
 * A plain enum of three constants with no fields or methods.
 */
package app.reactive.util;

public enum FlushMode {
    IMMEDIATE,

    BOUNDARY,

    END;
}
