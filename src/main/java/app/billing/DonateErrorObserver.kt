/*
 * Collects the view model's SKU state flow and shows an error message on the fragment's activity
 * for the error and timeout states; success, reset and any other state show nothing.
 */
package app.billing

import app.history.HistoryDao
import com.talvirel.methodisthymnbook.billing.DFragmentDonate
import kotlinx.coroutines.flow.collect

suspend fun DFragmentDonate.DonateErrorObserver() {

    billingViewModel.skuState.collect { state ->

        when (state) {

            // Returning from the lambda only skips this value; collection goes on.
            SkuState.SKU_SUCCESS, SkuState.SKU_RESET -> return@collect
            SkuState.SKU_ERROR -> {
                // No message is shown while the fragment has no activity.
                activity?.let {
                    HistoryDao.ConnectionUtils.showMessage(it,
                        "Error: No billing service in your device"
                    )
                }
            }

            SkuState.SKU_TIMEOUT -> {
                activity?.let { HistoryDao.ConnectionUtils.showMessage(it, "Error: connection timeout") }
            }

            else -> {}
        }
    }
}
