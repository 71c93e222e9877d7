/*
 * Cancels a future that has neither completed nor been cancelled by the time this runnable
 * executes, logs a warning, then runs the optional timeout action; an already finished future is
 * left alone and the action is skipped.
 */
package app.billing2;

import app.billinglog.BillingLogger;

import java.util.concurrent.Future;

/** A runnable that cancels the given future task if it is still running. */
public final class CancelOnTimeoutRunnable implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public CancelOnTimeoutRunnable(Future future, Runnable timeoutAction) {
        this.future = future;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        if (!(future.isDone() || future.isCancelled())) {
            // Passing true lets cancel interrupt the thread that is running the task.
            future.cancel(true);
            BillingLogger.logWarning("BillingClient", "Async task is taking too long, cancel it!");
            if (timeoutAction != null) {
                timeoutAction.run();
            }
        }
    }
}
