/*
 * Collects the view model's purchase state flow and shows one message for each of five outcomes on
 * the fragment's activity. Success uses the success message call; invalid, pending, developer
 * error and timeout use the plain message call. Any other state shows nothing. The collect call
 * suspends the caller until the flow completes, so nothing after it runs before then.
 */
package app.billing

import app.history.HistoryDao
import com.talvirel.methodisthymnbook.billing.DFragmentDonate
import kotlinx.coroutines.flow.collect

suspend fun DFragmentDonate.DonateStateObserver() {

    billingViewModel.purchaseState.collect { state ->

        when (state) {

            PurchaseState.PURCHASE_SUCCESS -> {
                // Each branch skips its message when the fragment has no activity.
                activity?.let {
                    HistoryDao.ConnectionUtils.showSuccessMessage(it, "Thank you for donating to us, God bless you. We will acknowledge your donation as soon as possible.")
                }
            }

            PurchaseState.PURCHASE_NOTVALID -> {
                activity?.let {
                    HistoryDao.ConnectionUtils.showMessage(it,"Donation was invalid")
                }
            }

            PurchaseState.PURCHASE_PENDING -> {
                activity?.let {
                    HistoryDao.ConnectionUtils.showMessage(it,"Donation pending, not complete")
                }
            }

            PurchaseState.DEVELOPER_ERROR -> {
                activity?.let {
                    HistoryDao.ConnectionUtils.showMessage(it,"DEVELOPER ERROR, Please try again later")
                }
            }

            PurchaseState.PURCHASE_TIMEOUT -> {
                activity?.let {
                    HistoryDao.ConnectionUtils.showMessage(it,"Purchase: there was a timeout error")
                }
            }

            else -> {}
        }

    }

}
