package app.billing2;

/** Holds a SKU type. */
public final class SkuTypeHolder {
    /**
     * Single mutable field with no checks; may be null until assigned.
     */
    public String skuType;
}
