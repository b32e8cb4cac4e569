package com.zalberio.secretnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.vending.billing.StandInBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Collections;

/**
 * Hands the stand-in store to the app for the billing bind intent, as the store app would.
 */
final class TestStore {
    static final String PREMIUM = "premium";

    private TestStore() {
    }

    static StandInBillingService handIn() {
        StandInBillingService store = new StandInBillingService("EUR", Collections.singletonMap(PREMIUM, "€1.99"));
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "StandInBillingService"), store);
        // The store's answers come back on the main looper, as they would after a real call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return store;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types the text into the open dialog's field and presses its button. */
    static Dialog enter(int field, int button, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
        idle(100);
        return dialog;
    }

    /**
     * Premium as a user gets it with a purchase made elsewhere: the store owns it and the settings
     * screen restores it.
     */
    static void unlockPremiumByRestore() {
        handIn().grantForTest(PREMIUM);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(100);
        settings.findViewById(R.id.settings_tv_restore).performClick();
        idle(100);
    }
}
