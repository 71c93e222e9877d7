/*
 * Replaces the repository's stored SKU records with one new record for each given SKU detail,
 * deleting all old records first.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import com.talvirel.methodisthymnbook.billing.SkuModel

suspend fun SkuInsertCoroutine(repository: BillingRepository, skus: List<SkuDetails>) {

    // remove all records
    repository.skuDataSource.deleteAll()

    // An empty list leaves the store empty after the delete.
    skus.forEach {

        repository.skuDataSource.insert(
            SkuModel(
                0,
                it.sku,
                it.type,
                it.price,
                it.title
            )
        )

    }

}
