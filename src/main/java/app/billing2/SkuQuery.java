/*
 * Mutable set of SKU query and replacement fields, read and written directly with no checks;
 * responseCode starts at 0 and skuDetailsList starts as null.
 */
package app.billing2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class SkuQuery {

    public String sku;
    public String skuType;
    public boolean hasChanged;
    public int responseCode = 0;
    public boolean isSubscription;
    public ArrayList<SkuDetails> skuDetailsList;
    public String oldSku;
    public String oldPurchaseToken;

}
