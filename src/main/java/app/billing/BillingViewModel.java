package app.billing;

import android.app.Application;
import android.content.Context;

import b0.v.t;

import com.talvirel.methodisthymnbook.billing.DatabaseSku;
import com.talvirel.methodisthymnbook.billing.SkuModel;

import f0.a.c0_2;
import f0.a.e0_2;
import f0.a.l1;
import f0.a.n0;
import f0.a.o1;
import f0.a.u;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * ViewModel that connects to Play Billing through a {@link BillingRepository} and exposes the
 * repository's flows.
 */
public final class BillingViewModel extends b0.r.a {
    public final BillingRepository repository;

    /**
     * A list of skus to purchase.
     */
    public final f0.a.h2.c<List<SkuModel>> skuList;

    /**
     * Purchase state events.
     */
    public final f0.a.h2.c<PurchaseState> purchaseState;

    /**
     * SKU query state events.
     */
    public final f0.a.h2.c<SkuState> skuState;

    /**
     * Scope cancelled when the ViewModel is cleared.
     */
    public final e0_2 scope;

    public final SkuDao skuDao;

    /**
     * Instantiating this ViewModel connects to Play Billing; the flows update as the repository
     * receives results.
     */
    public BillingViewModel(Application application) {
        super(application);

        // The job is parented to the scope so that cancelling the scope in b() also cancels every
        // coroutine launched in it.
        u job = c0.c.z.a.c(null, 1, null);
        c0_2 dispatchers = n0.a;
        o1 mainDispatcher = f0.a.i2.m.b;
        scope = c0.c.z.a.b(e0.p.f.a.a_2.d((l1) job, mainDispatcher));

        // Single shared instance of the SKU database
        DatabaseSku.Companion databaseCompanion = DatabaseSku.Companion;
        DatabaseSku db;
        // The database singleton is checked and built under the companion lock, so two view models
        // created at once share one database.
        synchronized (databaseCompanion) {
            db = DatabaseSku.INSTANCE;
            if (db == null) {
                db = (DatabaseSku) t.n(application.getApplicationContext(), DatabaseSku.class, "skuDb").b();
                DatabaseSku.INSTANCE = db;
            }
        }
        skuDao = db.skuDao();

        // Single shared instance of the repository (double-checked locking)
        BillingRepository.Companion repositoryCompanion = BillingRepository.Companion;
        // Reading INSTANCE outside the lock skips synchronization once the repository exists; the
        // second read inside the lock stops a second instance being built by a racing thread.
        BillingRepository instance = BillingRepository.INSTANCE;
        if (instance == null) {
            synchronized (repositoryCompanion) {
                instance = BillingRepository.INSTANCE;
                if (instance == null) {
                    instance = new BillingRepository(application, skuDao, null);
                    BillingRepository.INSTANCE = instance;
                }
            }
        }
        repository = instance;

        // Create the Play Billing client and connect to it
        Context applicationContext = repository.application.getApplicationContext();
        // The billing client needs an application context; a null one fails fast here instead of
        // inside the client.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The repository is passed as the listener, so purchase results reach it directly.
        l.b.a.a.b billingClient = new l.b.a.a.b(null, applicationContext, repository);
        repository.playStoreBillingClient = billingClient;
        // The client must be assigned before connecting, because the connection callbacks read
        // playStoreBillingClient.
        repository.connectToPlayBillingService();

        repository.secureServerBillingClient = new NoopListener();
        // These flows are the repository's own, so every view model observes the same shared
        // state.
        skuList = repository.skuDetailsFlow;
        purchaseState = repository.purchaseEventFlow;
        skuState = repository.skuState;
    }

    /**
     * Ends the Play Billing connection and cancels the scope.
     */
    @Override
    public void b() {
        // Teardown of the billing connection: the callback is cleared under its lock so late
        // results are dropped, then the service is unbound and the executor stopped.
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
            // Unbinding happens only when both the connection and the service are present, so the
            // service is never unbound twice.
            if (billingClient.g != null && billingClient.f != null) {
                l.e.b.c.g.l.a.a("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }
            billingClient.f = null;
            ExecutorService executor = billingClient.r;
            if (executor != null) {
                executor.shutdownNow();
                billingClient.r = null;
            }
        } catch (Exception e) {
            l.e.b.c.g.l.a.b("BillingClient", "There was an exception while ending connection: " + e);
        } finally {
            // The state is set in finally so the client ends in state 3 even when teardown throws.
            billingClient.a_4 = 3;
        }
        // Cancelling the scope stops any coroutine still collecting the repository flows.
        c0.c.z.a.q(scope.p(), null, 1, null);
    }
}
