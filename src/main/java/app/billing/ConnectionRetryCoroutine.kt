/*
 * Reruns an action after exponential backoff, numbering attempts from a shared counter and
 * skipping the action from attempt five on.
 */
package app.billing

import kotlinx.coroutines.delay
import kotlin.math.pow

suspend fun BillingRepository.RetryPolicies.ConnectionRetryCoroutine(retryAction: () -> Unit) {

    val attempt = BillingRepository.RetryPolicies.retryCount.getAndIncrement()

    if (attempt < 5) {

        // exponential backoff starting at 500 ms
        val retryDelay = 2.0.pow(attempt).toFloat() * 500

        // Attempt 3 waits 2^3 × 500 = 4000 ms.
        delay(retryDelay.toLong())

        retryAction.invoke()

    }

}
