/*
 * Connects the app to Google Play Billing for one-time in-app products and reports what happens
 * through flows. One shared repository is the billing client's listener for connection,
 * product-detail, purchase-update and consume callbacks. When setup succeeds, it asks
 * RetryPolicies to run two tasks: fetch details for SkuIds and query owned purchases. Product
 * details are kept in memory and written to storage. Each purchase is checked against the RSA key
 * read from Firebase Realtime Database and then consumed, and the outcome goes out through
 * skuState and purchaseEventFlow. playStoreBillingClient must be assigned before ensureConnected
 * or any query runs.
 */
package app.billing

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.talvirel.methodisthymnbook.billing.SkuModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only way to get an instance is getInstance.
 */
class BillingRepository private constructor(private val application: Application,
            internal val skuDataSource: SkuDao) : PurchasesUpdatedListener,
        BillingClientStateListener,
        ConsumeResponseListener,
        SkuDetailsResponseListener {

    val appContext = application
    /**
     * Assigned from outside the class; touching it before that throws
     * UninitializedPropertyAccessException, and every query, consume and connect path reads it.
     */
    lateinit var playStoreBillingClient: BillingClient
    lateinit var secureServerBillingClient: NoopListener

    // database reference
    private val databaseRealTime = FirebaseDatabase.getInstance()
    /**
     * Stays empty until the first settings snapshot arrives; while it is empty, isSignatureValid
     * returns false and purchases go through the time-throttled path.
     */
    var appKey = ""
    init {
        // Registered once when the object is built; addValueEventListener keeps firing on every
        // later change, so appKey follows updates to the node for the life of the repository.
        databaseRealTime.getReference("mhbSettings")
                .addValueEventListener(SettingsValueListener(this))
    }

    /**
     * Keeps a reference to the repository so it can write appKey whenever the settings node
     * changes.
     */
    class SettingsValueListener(private val dr: BillingRepository) : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // A missing child gives null, which becomes an empty key; a value that is not a String
            // makes the cast throw.
            dr.appKey = snapshot.child("MHB_PUBLIC_KEY").value as String? ?: ""
        }

        override fun onCancelled(error: DatabaseError) {
        }

    }

    // SKU models from the local data source
    val skuDetailsFlow: Flow<List<SkuModel>> = skuDataSource.getAllSkus()

    // represents skuDetails from the BillingClient
    val skuDetailsList: MutableList<SkuDetails> = ArrayList()

    /**
     * Built with no capacity, so this is a rendezvous channel: send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to exactly one collector.
     */
    private val purchaseEvents = Channel<PurchaseState>()
    val purchaseEventFlow: Flow<PurchaseState> = purchaseEvents.receiveAsFlow()

    // Callback state for SKU query updates
    val skuState = MutableStateFlow(SkuState.SKU_RESET)

    companion object {
        @Volatile
        private var instance: BillingRepository? = null

        // Double-checked locking on a @Volatile field; once an instance exists, the arguments of
        // later calls are ignored.
        fun getInstance(application: Application,
                        skuDetailsDataSource: SkuDao): BillingRepository = instance
                ?: synchronized(this) {
                    instance
                            ?: BillingRepository(application, skuDetailsDataSource).also { instance = it }
                }
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: MutableList<SkuDetails>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                (skuDetails ?: emptyList<SkuDetails>()).apply {
                    // This return leaves the whole method, not just the lambda, so an OK reply
                    // with no details leaves skuState unchanged instead of resetting it.
                    if (this.isEmpty()) return
                    skuDetails?.let {
                        skuDetailsList.addAll(it)
                        // The database insert runs on the IO dispatcher in its own scope, so this
                        // callback returns before the rows are stored.
                        CoroutineScope(Dispatchers.IO).launch {
                            SkuInsertCoroutine(this@BillingRepository, it)
                        }
                        // Control then falls through to the end of the method, which sets skuState
                        // back to SKU_RESET.
                        skuState.value = SkuState.SKU_SUCCESS
                    }
                }
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                skuState.value = SkuState.SKU_TIMEOUT
            }
            else -> {
                skuState.value = SkuState.SKU_ERROR

                // Only unexpected codes are sent to analytics, with both the numeric code and the
                // client's debug message.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SkuDetailsError: " + billingResult.responseCode + " : " + billingResult.debugMessage)
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SkuDetailsError(" + billingResult.responseCode + ')')
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                return
            }
        }

        skuState.value = SkuState.SKU_RESET
    }

    /**
     * Reconnecting goes through ensureConnected, which starts a new connection only if the client
     * reports it is not ready; success arrives again in onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {
        // reconnect on the main thread
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            ensureConnected()
        }
    }

    /**
     * Only OK and SERVICE_TIMEOUT are handled; any other consume result sends no purchase event.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    secureServerBillingClient?.let {
                        sendPurchaseCallback(PurchaseState.PURCHASE_SUCCESS)

                    }
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                sendPurchaseCallback(PurchaseState.PURCHASE_TIMEOUT)
                // After a timeout, owned purchases are read again so an item that was not consumed
                // goes back through processPurchases.
                queryPurchasesWithRetry()
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // toSet drops repeated entries before processing; a null list does nothing and
                // sends no event.
                purchases?.let { processPurchases(purchases.toSet()) }
                return
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                sendPurchaseCallback(PurchaseState.PURCHASE_TIMEOUT)
                queryPurchasesWithRetry()
            }
            // The item is already owned, so owned purchases are queried again to let
            // processPurchases consume it.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                queryPurchasesWithRetry()
                return
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                sendPurchaseCallback(PurchaseState.DEVELOPER_ERROR)

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PurchaseDevError: " + billingResult?.responseCode)
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "PurchaseDevError")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
            else -> {
                sendPurchaseCallback(PurchaseState.PURCHASE_ERROR)

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PurchaseError: " + billingResult?.responseCode + " : " + billingResult?.debugMessage)
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "PurchaseError")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
        }
    }


    /**
     * Called after every startConnection, including the ones made by ensureConnected and
     * RetryPolicies.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The billing client is ready: query the SKU details and the existing purchases.
                RetryPolicies.retryCount.set(1)
                val params = SkuDetailsParams.newBuilder()
                val skuList = SkuIds.skuIds
                params.setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                // The detail query goes through the retry policy, so it runs on the main
                // dispatcher after the connection check.
                RetryPolicies.instance.taskExecutionRetryPolicy(playStoreBillingClient, this) {
                    playStoreBillingClient.querySkuDetailsAsync(params.build(), this)
                }
                queryPurchasesWithRetry()

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SkuSuccessfull")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SkuSuccessfull")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                return
            }
            // After a timeout or an unknown code, skuState is set and then reset at the end of the
            // method.
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                skuState.value = SkuState.SKU_TIMEOUT
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                skuState.value = SkuState.SKU_NO_BILLING_SERVICE
                skuState.value = SkuState.SKU_RESET

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SkuError: NO_BILLING_AVAILABLE")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NO_BILLING_AVAILABLE")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                return
            }
            else -> {
                skuState.value = SkuState.SKU_ERROR
            }
        }

        skuState.value = SkuState.SKU_RESET
    }

    /**
     * Only sends the request; the result comes back in onConsumeResponse, so this analytics event
     * records that a request was sent, not that it succeeded.
     */
    fun consumePurchase(purchase: Purchase) {
        playStoreBillingClient.consumeAsync(
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build(), this)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PurchaseConsumed")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "PurchaseConsumed")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * Runs on the IO dispatcher in a new scope and returns the launched Job; the suspending
     * channel sends below wait there for a collector.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) = CoroutineScope(
            SupervisorJob() + Dispatchers.IO
    ).launch{
        for (purchase in purchasesResult) {
            // Purchases whose sku is not in SkuIds are skipped and send no event.
            if (!SkuIds.skuIds.contains(purchase.sku)) {
                // Skip purchases of SKUs this app does not sell
                continue
            }

            val state = purchase.purchaseState
            when (state) {
                Purchase.PurchaseState.PURCHASED -> {
                    // For a PURCHASED entry, the inner loop goes over the whole set again and
                    // handles every entry in it, not only the current one.
                    for (multiPurchase in purchasesResult) {
                        // A null originalJson or signature turns the chain into null, and
                        // comparing it with true treats that entry as invalid.
                        val isSignatureValid = multiPurchase.originalJson?.let { multiPurchase.signature?.let {
                            it1 -> isSignatureValid(it,
                                it1
                            )
                        } } == true
                        if (isSignatureValid) consumePurchase(multiPurchase)
                        else {
                            // Without a valid signature, consume at most once every two hours
                            var sharedPref: SharedPreferences.Editor
                            val myPreference: SharedPreferences = application.getSharedPreferences(
                                "BillingRepository.Throttle", Context.MODE_PRIVATE)
                            // 2*3600000 ms is 7,200,000 ms, or two hours. With no stored time the
                            // default is 0, so the first unverified purchase is consumed. If one
                            // was consumed at time T, another before T+7,200,000 gets
                            // PURCHASE_NOTVALID instead.
                            if (myPreference.getLong("lastInvocationTime", 0) + 2*3600000 < Date().time) {
                                consumePurchase(multiPurchase)
                                sharedPref = application.getSharedPreferences(
                                    "BillingRepository.Throttle", Context.MODE_PRIVATE).edit()
                                    .putLong("lastInvocationTime", Date().time)
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so the next check in this loop already
                                // sees the new time.
                                sharedPref.apply()
                            } else {
                                sendPurchaseCallback(PurchaseState.PURCHASE_NOTVALID)
                            }
                        }
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    // Sent directly from the IO coroutine, unlike sendPurchaseCallback, so this
                    // loop waits here until a collector receives the event.
                    purchaseEvents.send(PurchaseState.PURCHASE_PENDING)
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    purchaseEvents.send(PurchaseState.PURCHASE_ERROR)
                }
            }
        }
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private fun isSignatureValid(signedData: String, signature: String): Boolean {
        // Any empty input, including an appKey that has not loaded yet, fails verification without
        // touching the crypto classes.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(signature)) {
            return false
        }
        val base64Key = appKey
        val key: PublicKey
        try {
            // A malformed Base64 key throws IllegalArgumentException out of this method, because
            // only the second try block catches that exception.
            val decodedKey = Base64.decode(base64Key, Base64.DEFAULT)
            key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            // Kotlin has no checked exceptions, so this IOException ends the calling coroutine in
            // processPurchases unless something above it catches it.
            throw IOException(msg)
        }

        try {
            // Verifies SHA1withRSA over the UTF-8 bytes of the purchase JSON, using the
            // Base64-decoded signature.
            val sig: Signature = Signature.getInstance("SHA1withRSA")
            sig.initVerify(key)
            sig.update(signedData.toByteArray())
            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {

        } catch (e: SignatureException) {

        } catch (e: IllegalArgumentException) {
            return false
        }
        // Reached only after an InvalidKeyException or SignatureException, whose empty handlers
        // fall through to here.
        return false
    }

    /**
     * Send purchaseFlow state on [Channel] so that any subscribers can process the event
     */
    private fun sendPurchaseCallback(state: PurchaseState) = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
        // Launched on the main dispatcher so the caller returns at once while this coroutine waits
        // for a collector to take the event.
        purchaseEvents.send(state)
    }

    /**
     * Check if the [BillingClient] is connected, if not connect to it
     */
    fun ensureConnected(): Boolean {
        // Returns true when a connection attempt was started and false when the client was already
        // ready; the result of the attempt comes later in onBillingSetupFinished.
        if (playStoreBillingClient.isReady.not()) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    /**
     * Queries the in-app purchases through the retry policy and processes them
     */
    fun queryPurchasesWithRetry() {
        // queryPurchases here is a blocking call made inside the policy's main-dispatcher
        // coroutine.
        RetryPolicies.instance.taskExecutionRetryPolicy(playStoreBillingClient, this) {
            val purchaseSet = HashSet<Purchase>()
            val purchasesResult = playStoreBillingClient.queryPurchases("inapp")
            purchasesResult.apply {
                this.purchasesList?.let { purchaseSet.addAll(it) }
                // The set is processed even when the list is null; an empty set sends no events.
                processPurchases(purchaseSet)
            }
        }
    }

    /**
     * Runs billing tasks once the [BillingClient] is connected.
     */
    class RetryPolicies {
        /**
         * These are shared by the whole process, so all callers use the same policy object and
         * counter.
         */
        companion object {
            val instance = RetryPolicies()
            val retryCount = AtomicInteger(1)
        }

        /**
         * If the [BillingClient] is not ready, connect it and wait 2 seconds before running the task
         */
        fun taskExecutionRetryPolicy(
                billingClient: BillingClient,
                listener: BillingRepository,
                task: () -> Unit
        ) {
            CoroutineScope(
                SupervisorJob() + Dispatchers.Main).launch {
                // Because the repository is the listener, a connection started here also triggers
                // onBillingSetupFinished, which queues its own detail and purchase queries.
                if (billingClient.isReady.not()) {
                    billingClient.startConnection(listener)
                    // The fixed two-second wait does not check the setup result; the task runs
                    // afterwards whether or not the client has become ready.
                    delay(2000)
                }

                task()
            }
        }
    }

    /**
     * These IDs are the products requested in onBillingSetupFinished and the filter in
     * processPurchases; a purchase for any other ID is ignored.
     */
    object SkuIds {
        val skuIds = listOf<String>("one", "two", "three", "four", "five", "ten")
    }

}
