/*
 * Tests SettingsActivity against the test store, which is handed in before each test. The upgrade
 * text shows a price and then the store's refusal, and the info icons show their dialogs or open
 * the wheel screen. Restore depends on what the store owns, and onActivityResult handles purchase
 * replies. Results are read from the confirm dialog's message, the snackbar, the status icon's
 * drawable resource and a new DataStore.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalberio.secretnumber.c.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity settings;

    @Before
    public void open() {
        // The store is handed in here, before start builds the activity.
        TestStore.handIn();
    }

    private void start() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestStore.idle(100);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString();
    }

    private int statusIcon() {
        // The icon's shadow reports which drawable resource created it, which tells icon_free
        // apart from icon_premium.
        return shadowOf(((ImageButton) settings.findViewById(R.id.setting_upgrade)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void upgradeShowsPriceThenTheStoresRefusal() {
        start();
        assertEquals(R.drawable.icon_free, statusIcon());
        settings.findViewById(R.id.settings_tv_upgrade).performClick();
        TestStore.idle(100);
        assertEquals("Unlock premium for €1.99?", dialogMessage());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_positive).performClick();
        TestStore.idle(100);
        // The store refuses the purchase, so the snackbar shows its reason and premium stays
        // locked.
        assertEquals("Billing API version is not supported for the type requested",
                ((TextView) settings.findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(new DataStore().isPremium());
    }

    @Test
    public void statusAndInfoIconsShowTheirTextsAndTheWheelsScreen() {
        start();
        // Tapping the status icon, rather than the upgrade text, only reports the current version
        // in a snackbar.
        settings.findViewById(R.id.setting_upgrade).performClick();
        TestStore.idle(100);
        assertEquals("You are using the free version",
                ((TextView) settings.findViewById(R.id.snackbar_text)).getText().toString());
        settings.findViewById(R.id.settings_iv_info_sounds).performClick();
        assertEquals(settings.getString(R.string.settings_info_sound), dialogMessage());
        settings.findViewById(R.id.settings_iv_info_colors).performClick();
        assertEquals(settings.getString(R.string.settings_info_color_theme), dialogMessage());
        // The wheel info icon opens SelectWheelActivity instead of a dialog, which shows up as the
        // next started activity.
        settings.findViewById(R.id.settings_iv_info_wheel).performClick();
        assertEquals(SelectWheelActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoreFailsWhileUnpaid() {
        start();
        settings.findViewById(R.id.settings_tv_restore).performClick();
        TestStore.idle(100);
        // With nothing granted, restore reports that no purchase was found, and premium stays
        // locked.
        assertEquals("No premium purchase was found to restore", dialogMessage());
        assertFalse(new DataStore().isPremium());
    }

    @Test
    public void restoreUnlocksWhatTheStoreOwns() {
        // Granting PREMIUM before start means the store owns it, so restore unlocks premium,
        // switches the icon and sets result code 200.
        TestStore.handIn().grantForTest(TestStore.PREMIUM);
        start();
        settings.findViewById(R.id.settings_tv_restore).performClick();
        TestStore.idle(100);
        assertEquals("Your premium purchase was restored", dialogMessage());
        assertTrue(new DataStore().isPremium());
        assertEquals(R.drawable.icon_premium, statusIcon());
        assertEquals(200, shadowOf(settings).getResultCode());
    }

    /**
     * Always puts RESPONSE_CODE, and adds the INAPP_PURCHASE_DATA JSON with productId and
     * purchaseToken only when a product id is given.
     */
    private static Intent purchase(int responseCode, String productId) {
        Intent data = new Intent().putExtra("RESPONSE_CODE", responseCode);
        if (productId != null) {
            data.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"t\"}");
        }
        return data;
    }

    @Test
    public void purchaseResultUnlocksOnlyThePremiumProduct() {
        start();
        // Each reply is for request 1001 with RESULT_OK, and only code 0 with the PREMIUM product
        // unlocks; another product, code 6, or missing purchase data each leave premium locked,
        // the last one with an error dialog.
        settings.onActivityResult(1001, Activity.RESULT_OK, purchase(0, "other"));
        assertFalse(new DataStore().isPremium());
        settings.onActivityResult(1001, Activity.RESULT_OK, purchase(6, TestStore.PREMIUM));
        assertFalse(new DataStore().isPremium());
        settings.onActivityResult(1001, Activity.RESULT_OK, purchase(0, null));
        assertEquals("The purchase could not be completed", dialogMessage());
        assertFalse(new DataStore().isPremium());

        settings.onActivityResult(1001, Activity.RESULT_OK, purchase(0, TestStore.PREMIUM));
        assertTrue(new DataStore().isPremium());
        assertEquals("Premium is unlocked. Thank you!", dialogMessage());
        assertEquals(R.drawable.icon_premium, statusIcon());
    }
}
