/*
 * Keeps SettingsActivity's billingService field in step with the in-app billing connection. On
 * connect, the binder is wrapped as the billing interface that the price and restore tasks call;
 * on disconnect, the field goes back to null.
 */
package com.zalberio.secretnumber;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {

	private final SettingsActivity settingsActivity;

	BillingServiceConnection(SettingsActivity activity) {
		this.settingsActivity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		this.settingsActivity.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		this.settingsActivity.billingService = null;
	}
}
