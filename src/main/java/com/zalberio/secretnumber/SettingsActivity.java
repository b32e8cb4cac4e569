/*
 * Manages the premium upgrade through the platform's in-app billing service. onCreate binds the
 * service, builds the views and sets the upgrade button from the premium flag in preferences.
 * queryProducts and restorePurchases start background tasks only once billingService is set.
 * startPurchase asks the service for a buy intent and launches it with request code 1001.
 * onActivityResult reads the returned purchase JSON, unlocks premium when the product id matches
 * and refreshes the button. The binding is released in onDestroy only if billingService is set.
 */
package com.zalberio.secretnumber;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import com.zalberio.secretnumber.c.BillingResponseCode;
import com.zalberio.secretnumber.c.BillingResponseMessages;
import com.zalberio.secretnumber.c.RandomIdGenerator;
import com.zalberio.secretnumber.c.ViewStyles;
import com.zalberio.secretnumber.ui.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {
    private View freeLayout, wheelInfoView, soundsInfoView, colorsInfoView;
    private TextView restoreText, upgradeText, titleText;
    ImageButton upgradeButton;
    IInAppBillingService billingService;
    LoadingDialog infoDialog;

    /**
     * The connection object is created with the activity, so the same instance is passed to
     * bindService and unbindService.
     */
    private ServiceConnection billingConnection = new BillingServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding starts before the views are built; the service connects asynchronously
        // afterwards.
        bindBillingService();
        initViews();
        updateUpgradeButton();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.settings_tv_title);
        upgradeButton = (ImageButton) findViewById(R.id.setting_upgrade);
        upgradeText = (TextView) findViewById(R.id.settings_tv_upgrade);
        upgradeText.setOnClickListener(new SettingsOptionClick(this));
        restoreText = (TextView) findViewById(R.id.settings_tv_restore);
        restoreText.setOnClickListener(new RestorePurchasesClick(this));
        wheelInfoView = findViewById(R.id.settings_iv_info_wheel);
        wheelInfoView.setOnClickListener(new SelectWheelSettingsClick(this));
        soundsInfoView = findViewById(R.id.settings_iv_info_sounds);
        soundsInfoView.setOnClickListener(new SoundInfoClick(this));
        colorsInfoView = findViewById(R.id.settings_iv_info_colors);
        colorsInfoView.setOnClickListener(new ColorThemeInfoClick(this));
        freeLayout = findViewById(R.id.layout_free);
        updateLayout();
        ViewStyles.applyTextBlur(upgradeText);
        ViewStyles.applyTextBlur(restoreText);
        ViewStyles.applyTextBlur(titleText);
        ViewStyles.tintImage((ImageView) findViewById(R.id.iv_background), R.attr.colorAccent);
        ViewStyles.tintImage(upgradeButton, R.attr.colorAccent);
        infoDialog = new LoadingDialog(this);
    }

    final void updateUpgradeButton() {
        // The premium flag is read once and passed to the click listener. That is why this method
        // runs again after a purchase, so the listener is rebuilt with the new state.
        final boolean isPremium = preferences.isPremium();
        if (isPremium) {
            freeLayout.setVisibility(View.GONE);
            upgradeButton.setImageResource(R.drawable.icon_premium);
        } else {
            freeLayout.setVisibility(View.VISIBLE);
            upgradeButton.setImageResource(R.drawable.icon_free);
        }
        upgradeButton.setOnClickListener(new PremiumStatusClick(this, isPremium));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is skipped while billingService is null.
        if (billingService != null) {
            unbindService(billingConnection);
        }
    }

    private void bindBillingService() {
        // The intent is restricted to the store package, so only that package's billing service
        // can bind.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, billingConnection, BIND_AUTO_CREATE);
    }

    final void queryProducts() {
        // Does nothing while billingService is null. The single premium product id is passed to
        // LoadPriceTask as a one-element array of lists.
        if (billingService != null) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(getString(R.string.premium_in_app_purchase_id));
            if (skuList.size() != 0) {
                new LoadPriceTask(this).execute(new ArrayList[]{skuList});
            }
        }
    }

    final void restorePurchases() {
        // Like queryProducts, this is a no-op until billingService is set.
        if (billingService != null) {
            new RestorePurchaseTask(this).execute();
        }
    }

    private void updateLayout() {
        // Same layout switch as the players screen: in landscape the upgrade button is
        // right-aligned and the title is not centered. In portrait both are centered and the
        // button sits below the title. Passing 0 to addRule clears that rule.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        RelativeLayout.LayoutParams upgradeParams = (RelativeLayout.LayoutParams) upgradeButton.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            upgradeParams.addRule(RelativeLayout.BELOW, 0);
            upgradeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            upgradeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            upgradeParams.addRule(RelativeLayout.BELOW, R.id.settings_tv_title);
            upgradeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            upgradeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        }
        titleText.setLayoutParams(titleParams);
        upgradeButton.setLayoutParams(upgradeParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    final void openSelectWheel() {
        // Request code 100 identifies the wheel picker's result, which arrives through
        // onActivityResult.
        startActivityForResult(new Intent(this, SelectWheelActivity.class), 100);
    }

    public void startPurchase() {
        try {
            // Billing API version 3 is used with item type "inapp", and a new random id is passed
            // as the developer payload on each purchase.
            Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                    getString(R.string.premium_in_app_purchase_id), "inapp", new RandomIdGenerator().nextId());
            // A missing RESPONSE_CODE reads as 0, the same ordinal as BILLING_RESPONSE_RESULT_OK.
            int response = buyIntentBundle.getInt("RESPONSE_CODE", 0);

            // The comparison uses the enum's ordinal, so the order of BillingResponseCode
            // constants must match the numeric codes the service returns.
            if (response != BillingResponseCode.BILLING_RESPONSE_RESULT_OK.ordinal()) {
                showSnackbar(upgradeButton, BillingResponseMessages.getResponseMessage(response), true);
            }
            else {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // Request code 1001 is what onActivityResult checks to recognise the purchase
                // result.
                startIntentSenderForResult(pendingIntent.getIntentSender(),
                        1001, new Intent(), 0, 0, 0);
            }



        } catch (Exception e) {
            // Any failure here, including billingService being null, is caught and only printed,
            // so no purchase flow starts.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the purchase flow's result is handled here; other request codes pass through
        // untouched.
        if (requestCode == 1001) {
            // As in startPurchase, a missing code defaults to 0 and counts as success.
            int responseCode = intent.getIntExtra("RESPONSE_CODE", 0);
            String purchaseDataJson = intent.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
            if (resultCode == RESULT_OK) {
                if (responseCode != BillingResponseCode.BILLING_RESPONSE_RESULT_OK.ordinal()) {
                    showSnackbar(upgradeButton, BillingResponseMessages.getResponseMessage(responseCode), true);
                } else {
                    // A success code without purchase data still counts as a failed upgrade.
                    if (purchaseDataJson == null) {
                        dialogs.showOk(getString(R.string.upgrade_fail));
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(purchaseDataJson);
                            String sku = jsonObject.getString("productId");
                            String purchaseToken = jsonObject.getString("purchaseToken");
                            // Premium is unlocked only when the returned productId equals the
                            // configured premium id. Any other product is ignored silently.
                            if (sku.equals(getString(R.string.premium_in_app_purchase_id))) {
                                preferences.unlockPremium();
                                updateUpgradeButton();
                                dialogs.showOk(getString(R.string.upgrade_success));
                                // Result code 200 tells the caller that premium was just unlocked.
                                setResult(200);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
