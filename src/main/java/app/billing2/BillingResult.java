package app.billing2;

import androidx.annotation.Nullable;

/**
 * Result of a billing operation.
 */
public final class BillingResult {

    /** Response code of the operation. */
    public int responseCode;
    /** Debug message of the operation. */
    @Nullable
    public String debugMessage;

}
