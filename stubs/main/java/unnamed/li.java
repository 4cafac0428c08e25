package unnamed;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in for the Play billing library's BillingClient.
 */
public abstract class li {
    /** Starts buying the SKU; the outcome comes to the PurchasesUpdatedListener. */
    public abstract pi launchBillingFlow(Activity activity, SkuDetails skuDetails);
}
