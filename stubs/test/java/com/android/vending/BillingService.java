package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Play Store's billing service (a host part, test scope). install() makes
 * Robolectric's package manager resolve it for com.android.vending and the billing BIND action and
 * hands it to the app's bindService. It describes the SKUs asked, answers a purchase as unpaid
 * (user cancelled) unless a test set paid, and consumes the tokens it issued.
 */
public class BillingService extends Binder implements IInAppBillingService {
    /** Whether purchases are paid; only a test's own call sets it. */
    public volatile boolean paid;
    private final Set<String> unconsumed = ConcurrentHashMap.newKeySet();

    public static BillingService install(Application app) {
        BillingService service = new BillingService();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = BillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service);
        return service;
    }

    @Override
    public List<String> getSkuDetails(String type, List<String> skus) {
        List<String> details = new ArrayList<>();
        for (String sku : skus) {
            // Any SKU asked is described, each with the same price; the Play Store describes only
            // products set up for the app, at their own prices.
            details.add(json("productId", sku, "type", type, "title", "Pack " + sku, "price", "$0.99"));
        }
        return details;
    }

    @Override
    public String buy(String sku) {
        // The answer comes at once with no purchase screen, unlike the Play Store, which asks the
        // user to confirm.
        if (!paid) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        unconsumed.add(token);
        return json("productId", sku, "purchaseToken", token, "purchaseState", "0");
    }

    @Override
    public int consume(String purchaseToken) {
        return unconsumed.remove(purchaseToken) ? 0 : 8;
    }

    private static String json(String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
