/*
 * The possible outcomes an action reports: deleted, error, reset or cancelled.
 */
package app.result;

public enum ActionResult {

    DELETED,
    ERROR,
    RESET,
    CANCEL
}
