package app.billing;

/**
 * Possible states of querying SKU details.
 */
public enum SkuState {
    /**
     * One value is emitted on skuState per SKU query result.
     */
    SKU_SUCCESS,
    SKU_NO_BILLING_SERVICE,
    SKU_ERROR,
    SKU_TIMEOUT,
    SKU_RESET;
}
