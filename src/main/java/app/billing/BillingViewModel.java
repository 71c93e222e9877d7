package app.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.Room;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.talvirel.methodisthymnbook.billing.DatabaseSku;
import com.talvirel.methodisthymnbook.billing.SkuModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * ViewModel that connects to Play Billing through a {@link BillingRepository} and exposes the
 * repository's flows.
 */
public final class BillingViewModel extends AndroidViewModel {
    public final BillingRepository repository;

    /**
     * A list of skus to purchase.
     */
    public final Flow<List<SkuModel>> skuList;

    /**
     * Purchase state events.
     */
    public final Flow<PurchaseState> purchaseState;

    /**
     * SKU query state events.
     */
    public final Flow<SkuState> skuState;

    /**
     * Scope cancelled when the ViewModel is cleared.
     */
    public final CoroutineScope scope;

    public final SkuDao skuDao;

    /**
     * Instantiating this ViewModel connects to Play Billing; the flows update as the repository
     * receives results.
     */
    public BillingViewModel(Application application) {
        super(application);

        // The job is parented to the scope so that cancelling the scope in b() also cancels every
        // coroutine launched in it.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(mainDispatcher));

        // Single shared instance of the SKU database
        DatabaseSku.Companion databaseCompanion = DatabaseSku.Companion;
        DatabaseSku db;
        // The database singleton is checked and built under the companion lock, so two view models
        // created at once share one database.
        synchronized (databaseCompanion) {
            db = DatabaseSku.instance;
            if (db == null) {
                db = Room.databaseBuilder(application.getApplicationContext(), DatabaseSku.class, "skuDb").build();
                DatabaseSku.instance = db;
            }
        }
        skuDao = db.skuDao();

        // Single shared instance of the repository (double-checked locking)
        BillingRepository.Companion repositoryCompanion = BillingRepository.Companion;
        // Reading INSTANCE outside the lock skips synchronization once the repository exists; the
        // second read inside the lock stops a second instance being built by a racing thread.
        BillingRepository instance = repositoryCompanion.getInstance(application, skuDao);
        repository = instance;

        // Create the Play Billing client and connect to it
        Context applicationContext = application.getApplicationContext();
        // The billing client needs an application context; a null one fails fast here instead of
        // inside the client.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The repository is passed as the listener, so purchase results reach it directly.
        BillingClient billingClient = BillingClient.newBuilder(applicationContext).setListener(repository).enablePendingPurchases().build();
        repository.playStoreBillingClient = billingClient;
        // The client must be assigned before connecting, because the connection callbacks read
        // playStoreBillingClient.
        repository.ensureConnected();

        repository.secureServerBillingClient = new NoopListener();
        // These flows are the repository's own, so every view model observes the same shared
        // state.
        skuList = repository.getSkuDetailsFlow();
        purchaseState = repository.getPurchaseEventFlow();
        skuState = repository.getSkuState();
    }

    /**
     * Starts the purchase of the SKU at the given position of the repository's SKU details, once
     * the billing client is connected.
     */
    public final void initiatePurchaseFlow(Activity activity, int position) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(repository.getSkuDetailsList().get(position)).build();
        BillingRepository.RetryPolicies.Companion.getInstance().taskExecutionRetryPolicy(repository.playStoreBillingClient, repository, new LaunchBillingFlow(repository, activity, params));
    }

    /**
     * Ends the Play Billing connection and cancels the scope.
     */
    @Override
    public void onCleared() {
        // Ends the Play Billing connection (the library's endConnection).
        repository.playStoreBillingClient.endConnection();
        // Cancelling the scope stops any coroutine still collecting the repository flows.
        JobKt.cancel(scope.getCoroutineContext(), null);
    }
}
