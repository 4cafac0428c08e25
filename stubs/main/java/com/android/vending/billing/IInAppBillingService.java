package com.android.vending.billing;

import java.util.List;

/**
 * Stand-in for the Play Store's billing service interface (AIDL in the real library), as the
 * billing client stand-in calls it. Its binder is the service itself.
 */
public interface IInAppBillingService {
    /** The JSON details of each SKU asked that the store sells. */
    List<String> getSkuDetails(String type, List<String> skus);

    /** The JSON of the purchase of the SKU, or null when the user did not pay. */
    String buy(String sku);

    /** Consumes a purchase: a billing response code, 0 when the token was issued and not consumed. */
    int consume(String purchaseToken);
}
