package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play billing library's SkuDetails: one product as the Play Store describes it.
 */
public class SkuDetails {
    private final JSONObject json;

    /**
     * Accepts an empty productId, which the library's constructor rejects.
     */
    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
