/*
 * Holds one row of sku_table as an immutable value: an integer key plus product id, type, price
 * and title strings, read only through getters.
 */
package com.talvirel.methodisthymnbook.billing;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SkuModel {
    private final int _id;
    private final String productId;
    private final String type;
    private final String price;
    private final String title;

    /**
     * A null productId is rejected with an exception, matching its NOT NULL column; type, price
     * and title may be null.
     */
    public SkuModel(int _id, String productId, String type, String price, String title) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this._id = _id;
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.title = title;
    }
    public final int get_id() {
        return _id;
    }
    public final String getProductId() {
        return productId;
    }
    public final String getType() {
        return type;
    }
    public final String getPrice() {
        return price;
    }
    public final String getTitle() {
        return title;
    }
}
