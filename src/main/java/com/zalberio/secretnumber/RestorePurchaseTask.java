/*
 * Restores an owned purchase from the billing service in the background and applies it.
 * onPreExecute shows a store-connection dialog, and doInBackground asks for the owned in-app items
 * and returns the first product id. onPostExecute closes the dialog; when that id matches the
 * premium product, it unlocks premium, refreshes the upgrade button and reports success, otherwise
 * it reports failure.
 */
package com.zalberio.secretnumber;

import android.os.AsyncTask;
import android.os.Bundle;

import com.zalberio.secretnumber.c.BillingResponseCode;

import java.util.ArrayList;

import org.json.JSONObject;

class RestorePurchaseTask extends AsyncTask<Void, Void, String> {

	private final SettingsActivity activity;

	RestorePurchaseTask(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchRestoredPurchase(params);
	}

	protected String fetchRestoredPurchase(Void... params) {
		try {
			// In-app billing API version 3, no continuation token
			Bundle ownedItems = this.activity.billingService.getPurchases(3, this.activity.getPackageName(), "inapp", null);
			// This uses the same ordinal-based comparison as LoadPriceTask, so the enum order must
			// match the numeric codes.
			if (ownedItems.getInt("RESPONSE_CODE") == BillingResponseCode.BILLING_RESPONSE_RESULT_OK.ordinal()) {
				ArrayList<String> purchases = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				// The three lists are read in parallel by index; a shorter signature or item list
				// throws, is caught below, and yields null.
				for (int i = 0; i < purchaseData.size(); i++) {
					String purchaseJSONString = purchaseData.get(i);
					String purchaseSignature = signatureList.get(i);
					String sku = purchases.get(i);

					JSONObject purchaseJSON = new JSONObject(purchaseJSONString);
					String productId = purchaseJSON.getString("productId");
					String token = purchaseJSON.getString("purchaseToken");
					// Returns on the first owned item, so with several purchases only the first is
					// checked; no purchases gives null.
					return productId;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		showRestoreResult(result);
	}

	protected void showRestoreResult(String productId) {
		super.onPostExecute(productId);
		this.activity.infoDialog.dismissDialog();
		if (productId != null && productId.equals(this.activity.getString(R.string.premium_in_app_purchase_id))) {
			this.activity.preferences.unlockPremium();
			this.activity.updateUpgradeButton();
			this.activity.dialogs.showOk(this.activity.getString(R.string.restore_success));
			// Result code 200 tells SpinWheelActivity, which opens settings with request code 100,
			// to dismiss its free-user dialog.
			this.activity.setResult(200);
		} else {
			this.activity.dialogs.showOk(this.activity.getString(R.string.restore_fail));
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.infoDialog.show(this.activity.getString(R.string.connection_with_store), null);
	}
}
