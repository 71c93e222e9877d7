package app.billing2;

import java.util.List;

/**
 * Parameters of a SKU details query.
 */
public class SkuDetailsRequest {
    /**
     * Product type the listed SKUs belong to; every SKU in one request shares it.
     */
    public String type;
    public List<String> skus;

}
