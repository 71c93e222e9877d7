/*
 * An empty final class; with no fields or methods, an instance carries no state or behaviour.
 */
package app.converter;

public final class DateConverter {
}
