/*
 * Receives pack details; when the result's a field is 0 and the list is not null, it sorts the
 * packs by their position in the given SKU list, stores them on the activity as an array and
 * refreshes the adapter.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;
import com.landenix.like4like.ui.StoreActivity;

import java.util.Comparator;
import java.util.List;

/**
 * Puts the packs that the Play Store sells into the store, in the order of the SKU list.
 */
public class StoreSkuDetailsListener implements ti {
    private final StoreActivity activity;
    private final List<String> skuList;

    public StoreSkuDetailsListener(StoreActivity activity, List<String> skuList) {
        this.activity = activity;
        this.skuList = skuList;
    }

    @Override
    public void a(pi result, List<SkuDetails> skuDetails) {
        if (result.a == 0 && skuDetails != null) {
            // Row positions index StoreConsumeListener's heart counts, so rows must follow
            // skuList: with skuList [p100, p500], p100 lands at row 0 whatever order it arrived
            // in. A SKU absent from skuList gets -1 and sorts first.
            skuDetails.sort(Comparator.comparingInt(details -> skuList.indexOf(details.getSku())));
            activity.skuDetails = skuDetails.toArray(new SkuDetails[0]);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
