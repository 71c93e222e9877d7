/*
 * Tears down the repository's billing client in a set order: d.a() first, then the c_3 and b
 * fields of connection g under its a_4 lock. Next it unbinds g through e when both g and f are
 * non-null, then clears f and stops executor r. Any exception is logged instead of thrown.
 */
package app.billing;

import java.util.concurrent.ExecutorService;

/**
 * Play Billing library internals (BillingClientImpl.endConnection) that were inlined into
 * BillingViewModel.onCleared; kept verbatim, out of the build: BillingViewModel calls the
 * library's endConnection() instead.
 */
final class BillingViewModelInternals {
    static void endConnection(BillingRepository repository) {
        l.b.a.a.b billingClient = (l.b.a.a.b) repository.playStoreBillingClient;
        try {
            billingClient.d.a();
            l.b.a.a.r connection = billingClient.g;
            if (connection != null) {
                synchronized (connection.a_4) {
                    connection.c_3 = null;
                    connection.b = true;
                }
            }
            if (billingClient.g != null && billingClient.f != null) {
                l.e.b.c.g.l.a.a("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }
            billingClient.f = null;
            ExecutorService executor = billingClient.r;
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops queued ones, and r is nulled
                // afterwards.
                executor.shutdownNow();
                billingClient.r = null;
            }
        } catch (Exception e) {
            l.e.b.c.g.l.a.b("BillingClient", "There was an exception while ending connection: " + e);
        } finally {
            // Runs on every exit, including after a logged exception.
            billingClient.a_4 = 3;
        }
    }
}
