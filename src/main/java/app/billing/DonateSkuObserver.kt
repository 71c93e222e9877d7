package app.billing

import android.view.View
import com.talvirel.methodisthymnbook.billing.DFragmentDonate
import kotlinx.coroutines.flow.collect

suspend fun DFragmentDonate.DonateSkuObserver() {

    // The adapter gets the list in reverse order, while the empty check uses the list as received.
    billingViewModel.skuList.collect { skus ->

        adapter.differ.submitList(skus.reversed())

        // if sku list is empty show no data is available

        binding.titleView.visibility = if(skus.isEmpty()) View.VISIBLE else View.GONE

    }

}
