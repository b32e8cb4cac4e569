package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the store app's billing service, which cannot be had here. It answers prices from
 * the catalogue its creator gives and owns nothing, and since no purchase can be made here, every
 * buy request is refused as billing unavailable. Only a test's own call to grantForTest makes it
 * own a product.
 */
public class StandInBillingService extends IInAppBillingService.Stub {
    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;

    private final String currencyCode;
    private final Map<String, String> prices;
    private final ArrayList<String> owned = new ArrayList<>();

    public StandInBillingService(String currencyCode, Map<String, String> prices) {
        this.currencyCode = currencyCode;
        this.prices = prices;
    }

    /**
     * For tests only: makes the store own the product, as a purchase made elsewhere would.
     */
    public void grantForTest(String productId) {
        owned.add(productId);
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String productId : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                if (prices.containsKey(productId)) {
                    details.add(new JSONObject().put("productId", productId).put("price", prices.get(productId))
                            .put("price_currency_code", currencyCode).toString());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        try {
            for (String productId : owned) {
                data.add(new JSONObject().put("productId", productId).put("packageName", packageName)
                        .put("purchaseToken", UUID.randomUUID().toString()).toString());
                signatures.add("");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(owned));
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }
}
