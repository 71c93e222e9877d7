/*
 * Turns a SkuDetailsResponse into a new BillingResult that carries its response code and debug
 * message, then hands that result and the response's SKU details list to the holder's listener.
 */
package app.billing2;

public final class SkuDetailsDelivery implements Runnable {

    public final SkuDetailsListenerHolder holder;
    public final SkuDetailsResponse response;

    public SkuDetailsDelivery(SkuDetailsListenerHolder holder, SkuDetailsResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void run() {
        // The listener is read from the holder when run executes, not when this task is built.
        SkuDetailsResponseListener listener = holder.listener;
        SkuDetailsResponse response = this.response;
        int responseCode = response.responseCode;
        String debugMessage = response.debugMessage;
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        listener.onSkuDetailsResponse(result, this.response.skuDetailsList);
    }

}
