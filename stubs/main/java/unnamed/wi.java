package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's SKU details query, run off the main thread.
 */
public class wi implements Callable<Void> {
    private final mi client;
    private final String type;
    private final List<dj> products;
    private final ti listener;

    public wi(mi client, String type, List<dj> products, ti listener) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<String> skus = new ArrayList<>();
        for (dj product : products) {
            skus.add(product.a);
        }
        List<SkuDetails> details = new ArrayList<>();
        // All SKUs go in one call and the result is always bj.i; the library asks in batches of 20
        // and passes on the service's response code.
        for (String json : client.f.getSkuDetails(type, skus)) {
            details.add(new SkuDetails(json));
        }
        client.post(() -> listener.a(bj.i, details));
        return null;
    }
}
