package app.billing

import com.android.billingclient.api.SkuDetails
import com.talvirel.methodisthymnbook.billing.SkuModel

/**
 * Every call wipes the stored SKUs first, so the table holds only this list; an empty list leaves
 * it empty.
 */
suspend inline fun SkuInsertCoroutine(repository: BillingRepository, skus: List<SkuDetails>) {

    // remove all records
    SkuDataSource.deleteAll()

    // Each row gets id 0.
    skus.forEach {

        SkuDataSource.insert(
            SkuModel(
                0,
                productId=it.sku,
                type=it.type,
                price=it.price,
                title=it.title
            )
        )

    }

}
