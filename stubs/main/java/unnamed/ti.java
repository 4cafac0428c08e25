package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Stand-in for the Play billing library's SkuDetailsResponseListener.
 */
public interface ti {
    void a(pi result, List<SkuDetails> skuDetails);
}
