/*
 * Passes a setup-finished result to the connection's current listener, reading it under the
 * connection's lock; if the listener is null at that moment, the result is dropped.
 */
package app.billing2;

public final class ListenerNotifier implements Runnable {
    public final BillingServiceConnection service;
    public final BillingResult result;

    @Override
    public final void run() {
        synchronized (service.lock) {
            BillingStateListener listener = service.listener;
            if (listener != null) {
                listener.onBillingSetupFinished(result);
            }
        }
    }

    public ListenerNotifier(BillingServiceConnection service, BillingResult result) {
        this.service = service;
        this.result = result;
    }

}
