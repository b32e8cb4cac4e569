/*
 * Checks that the start screen counts only the included players and that each of four views opens
 * its own activity. It stores one included and one excluded player before the activity is built,
 * so the label reads them on setup.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.model.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void showsIncludedPlayersAndOpensEachScreen() {
        DataStore store = new DataStore();
        store.addPlayer(new Player("Ann"));
        Player excluded = new Player("Bob");
        // Gives Bob a creation time one step after Ann's.
        excluded.createdAt++;
        excluded.included = false;
        store.addPlayer(excluded);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Bob is left out of the count because he is excluded.
        assertEquals("Players: 1", ((TextView) activity.findViewById(R.id.start_btn_players)).getText().toString());

        // taps and opened are parallel arrays: the view at index i must start the activity class
        // at the same index.
        int[] taps = {R.id.start_container, R.id.start_iv_players, R.id.start_iv_settings, R.id.start_iv_spin_wheel};
        Class<?>[] opened = {GameActivity.class, PlayersActivity.class, SettingsActivity.class, SpinWheelActivity.class};
        for (int i = 0; i < taps.length; i++) {
            activity.findViewById(taps[i]).performClick();
            // getNextStartedActivity takes the intent out of the shadow's queue, so each pass sees
            // only the intent from its own tap.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i].getName(), started.getComponent().getClassName());
        }
    }
}
