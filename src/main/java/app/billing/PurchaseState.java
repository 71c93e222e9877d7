package app.billing;

/**
 * Possible states of a purchase.
 */
public enum PurchaseState {
    /**
     * One value is emitted on purchaseState per purchase outcome.
     */
    PURCHASE_SUCCESS,
    PURCHASE_RESET,
    PURCHASE_ERROR,
    PURCHASE_NOTVALID,
    PURCHASE_PENDING,
    DEVELOPER_ERROR,
    PURCHASE_TIMEOUT;
}
