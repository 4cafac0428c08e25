package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for the Play billing library's PurchasesUpdatedListener.
 */
public interface ni {
    void A(pi result, List<Purchase> purchases);
}
