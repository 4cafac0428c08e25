package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play billing library's PURCHASES_UPDATED receiver: hands the Play Store's answer
 * to the PurchasesUpdatedListener. b is whether it is registered, c its manager.
 */
public class ej extends BroadcastReceiver {
    public boolean b;
    public final fj c;
    private final ni listener;

    public ej(fj manager, ni listener) {
        c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        // Reads one purchase without a signature; the library also reads INAPP_PURCHASE_DATA_LIST
        // and signatures.
        String data = intent.getStringExtra("INAPP_PURCHASE_DATA");
        List<Purchase> purchases = new ArrayList<>();
        if (data != null) {
            try {
                purchases.add(new Purchase(data));
            } catch (JSONException e) {
                bk.b("BillingClient", "Got an exception trying to decode the purchase: " + e);
                code = 6;
            }
        }
        listener.A(new pi(code), purchases);
    }
}
