/*
 * Fetches an in-app product's price off the main thread and asks the user to confirm the upgrade.
 * onPreExecute shows a store-connection dialog, and doInBackground queries the billing service
 * held by SettingsActivity. onPostExecute closes that dialog and shows a confirmation with the
 * price, whose proceed action starts the purchase.
 */
package com.zalberio.secretnumber;

import android.os.AsyncTask;
import android.os.Bundle;

import com.zalberio.secretnumber.c.BillingResponseCode;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class LoadPriceTask extends AsyncTask<ArrayList<String>, Void, String> {

	final SettingsActivity activity;

	LoadPriceTask(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(ArrayList<String>... params) {
		return fetchPrice(params);
	}

	protected String fetchPrice(ArrayList<String>... params) {
		try {
			Bundle querySkus = new Bundle();
			// Only the first list in params is sent as the product ids to query.
			querySkus.putStringArrayList("ITEM_ID_LIST", params[0]);
			// In-app billing API version 3
			Bundle skuDetails = this.activity.billingService.getSkuDetails(3, this.activity.getPackageName(), "inapp", querySkus);
			// The check relies on the enum constant's ordinal equalling the numeric response code,
			// so the order of the constants in BillingResponseCode must not change.
			if (skuDetails.getInt("RESPONSE_CODE") == BillingResponseCode.BILLING_RESPONSE_RESULT_OK.ordinal()) {
				Iterator<String> iterator = skuDetails.getStringArrayList("DETAILS_LIST").iterator();
				while (iterator.hasNext()) {
					JSONObject dataJSON = new JSONObject(iterator.next());
					String productId = dataJSON.getString("productId");
					String price = dataJSON.getString("price");
					String currency = dataJSON.getString("price_currency_code");
					// The loop returns on its first entry, so only the first product's price is
					// used; an empty details list falls through to a null result.
					return price;
				}
			}
		} catch (Exception e) {
			// Any failure, including a null billingService or malformed JSON, is printed and ends
			// with a null result.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		showPrice(result);
	}

	protected void showPrice(String result) {
		super.onPostExecute(result);
		this.activity.infoDialog.dismissDialog();
		this.activity.dialogs.showConfirm(String.format(this.activity.getString(R.string.confirm_upgrade), result), this.activity.getString(R.string.proceed), new ProceedUpgradeAction(this));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.infoDialog.show(this.activity.getString(R.string.connection_with_store), null);
	}
}
