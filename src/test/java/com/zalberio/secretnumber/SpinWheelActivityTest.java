/*
 * Checks the spin-wheel screen end to end under Robolectric with the main looper driven by hand.
 * With premium restored, the first test picks a stored wheel, spins and stops it, and checks that
 * the result is one of that wheel's items. The second test checks the dialog a free user gets and
 * where each of its buttons leads. Both tests go through open(), and frames() moves the clock in
 * frame-sized steps.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.ui.Wheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpinWheelActivityTest {

    /**
     * Builds the activity through setup(), then idles the main looper 100 ms so that work posted
     * during start-up runs before any assertion.
     */
    private static SpinWheelActivity open() {
        SpinWheelActivity spin = Robolectric.buildActivity(SpinWheelActivity.class).setup().get();
        TestStore.idle(100);
        return spin;
    }

    /**
     * Steps the clock 16 ms at a time, so a paused choreographer gets about one frame per step;
     * 3000 gives 188 steps (t = 0 to 2992), or 3008 ms.
     */
    private static void frames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            TestStore.idle(16);
        }
    }

    @Test
    public void spinThenStopShowsThePunishmentUnderTheHand() {
        // Frames only as the clock moves, as on a device: else an idle runs every animation to its
        // end, and the host ends the wheel's endless turning after one repeat.
        ShadowChoreographer.setPaused(true);
        // Must come before the store and the activity are created, so the screen starts as premium
        // and shows no freemium dialog.
        TestStore.unlockPremiumByRestore();
        DataStore store = new DataStore();
        store.saveWheelItems(2, Arrays.asList("Hop", "Clap", "Bow"));
        SpinWheelActivity spin = open();
        assertEquals(View.VISIBLE, spin.findViewById(R.id.spin_wheel_tt_selection).getVisibility());
        // Six slices before the saved three-item wheel is chosen.
        assertEquals(6, ((Wheel) spin.findViewById(R.id.wheel)).getNumberOfSlices());

        spin.findViewById(R.id.spin_wheel_iv_selection).performClick();
        assertEquals(SelectWheelActivity.class.getName(),
                shadowOf(spin).getNextStartedActivity().getComponent().getClassName());
        store.setDefaultWheel(2);
        // The picker's result is fed straight in, which makes the screen reload the default wheel
        // that was just set to 2.
        spin.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(3, ((Wheel) spin.findViewById(R.id.wheel)).getNumberOfSlices());
        spin.stopButton.performClick();
        frames(3000);
        assertTrue(spin.wheel.isSpun());
        spin.stopButton.performClick();
        assertFalse(spin.stopButton.isEnabled());
        // The wheel slows down over these frames; afterwards the button is enabled again and the
        // progress bar is gone.
        frames(14000);
        assertFalse(spin.wheel.isSpun());
        assertTrue(spin.stopButton.isEnabled());
        assertEquals(View.GONE, spin.progressBar.getVisibility());
        assertTrue(store.getWheelItems(2).contains(spin.punishmentText.getText().toString()));

        // A second open of the screen hides the selection tooltip.
        assertEquals(View.GONE, open().findViewById(R.id.spin_wheel_tt_selection).getVisibility());
    }

    @Test
    public void freeUsersGetTheFreemiumDialog() {
        SpinWheelActivity spin = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_confirm_positive).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(spin).getNextStartedActivity().getComponent().getClassName());
        // The dialog stays open after the settings screen is started, so returning from settings
        // shows it again.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm_negative).performClick();
        assertTrue(spin.isFinishing());
    }
}
