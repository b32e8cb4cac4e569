/*
 * Drives GameActivity under Robolectric with two saved players, Ann and Bob, and the secret number
 * set to 40 through reflection. Each choice sets the seek bar, clicks the choose button and then
 * lets time pass so the bound animations finish. The tests then read the range, counter and player
 * name texts, the saved lose counts and the dialogs. A choice below the secret moves the lower
 * bound up to it, choosing the secret ends the round, and back either leaves at once or asks
 * first.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.widget.TextView;

import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.model.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity game;

    @Before
    public void startGame() {
        DataStore store = new DataStore();
        Player ann = new Player("Ann");
        Player bob = new Player("Bob");
        // Bob is stamped one millisecond after Ann, so the two are never tied on createdAt, even
        // when both are made in the same millisecond.
        bob.createdAt = ann.createdAt + 1;
        store.addPlayer(ann);
        store.addPlayer(bob);
        // The players are saved before the activity is built, so the game starts with both of
        // them.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Set after setup, so every test knows the secret; 40 lies inside the full range of 0 to
        // 99.
        ReflectionHelpers.setField(game, "secretNumber", 40);
        // 2500 ms is longer than the seek bar's 2000 ms intro animation, so that animation has
        // ended before the first choice.
        TestStore.idle(2500);
    }

    private void choose(int number) {
        game.seekBar.setProgress(number);
        game.chooseButton.performClick();
        // 1500 ms is more than any single bound move, which takes 10 ms a number over at most 99
        // numbers, that is 990 ms.
        TestStore.idle(1500);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void wrongChoiceNarrowsAndSecretChoiceLoses() {
        // The turn order is read from the game's own list rather than fixed to Ann and then Bob.
        String first = game.players.get(0).name;
        String second = game.players.get(1).name;
        assertEquals(first, text(R.id.game_tv_player_name));

        choose(10);
        // 10 is below the secret 40, so the lower bound moves to 10 and the range starts one past
        // it: 11 to 99, which holds 99 - 11 + 1 = 89 numbers.
        assertEquals("Range 11 to 99", text(R.id.game_tv_range));
        assertEquals("89 numbers left", text(R.id.game_tv_remaining_counter));
        assertEquals(second, text(R.id.game_tv_player_name));

        // 40 is the secret, so both ends close on it, no numbers remain, and only the second
        // player, who chose it, gains a loss in the saved store.
        choose(40);
        assertEquals("Range 40 to 40", text(R.id.game_tv_range));
        assertEquals("0 numbers left", text(R.id.game_tv_remaining_counter));
        for (Player p : new DataStore().getPlayers()) {
            assertEquals(p.name, p.name.equals(second) ? 1 : 0, p.lose);
        }
        // The lost dialog is checked only after 4500 ms have passed.
        TestStore.idle(4500);
        Dialog lost = ShadowDialog.getLatestDialog();
        assertTrue(lost.isShowing());
        assertEquals(second + " found the secret number and lost!",
                ((TextView) lost.findViewById(R.id.dialog_confirm_title)).getText().toString());

        // Confirming the lost dialog starts a new round; after 2000 ms the test expects both
        // bounds back at 0 and 99 and the game in progress again.
        lost.findViewById(R.id.dialog_confirm_positive).performClick();
        TestStore.idle(2000);
        assertFalse(lost.isShowing());
        assertEquals(GameState.STATE_IN_PROGRESS, game.state);
        assertEquals(0, game.seekBar.getLowerBound());
        assertEquals(99, game.seekBar.getUpperBound());
        assertEquals("Range 0 to 99", text(R.id.game_tv_range));
    }

    @Test
    public void leavingTheGameStopsTheRipple() {
        // Frames only as the clock moves, as on a device, so the endless ripple still runs when the
        // game is left; one frame lays the screen out.
        ShadowChoreographer.setPaused(true);
        // The clock is paused, so this screen's ripple is still running when it is torn down.
        ActivityController<GameActivity> left = Robolectric.buildActivity(GameActivity.class).setup();
        TestStore.idle(16);
        // The ripple's animator is read by its field name; it must be running first, or the check
        // after the teardown would prove nothing.
        ValueAnimator ripple = ReflectionHelpers.getField(left.get().rippleCircle, "animator");
        assertTrue(ripple.isRunning());
        // Pause, stop and destroy are run in the same order the system uses when an activity is
        // left.
        left.pause().stop().destroy();
        assertFalse(ripple.isRunning());
    }

    @Test
    public void choosingAnExcludedBoundWarnsAndChangesNothing() {
        // The first choice of 10 makes 10 the lower bound, so choosing it again falls outside 11
        // to 99; the test expects a warning and no change of bound or turn.
        choose(10);
        String player = text(R.id.game_tv_player_name);
        choose(10);
        assertEquals("That number is already out: choose within the range 11 to 99",
                text(R.id.snackbar_text));
        assertEquals(10, game.seekBar.getLowerBound());
        assertEquals(player, text(R.id.game_tv_player_name));
    }

    @Test
    public void choosingAnUntouchedEndNarrowsTheRangeText() {
        String first = text(R.id.game_tv_player_name);
        // Choosing 0 on the untouched lower end still passes the turn and narrows the range to 1
        // to 99, which is 99 numbers; choosing 99 then closes the upper end to 98.
        choose(0);
        assertEquals("Range 1 to 99", text(R.id.game_tv_range));
        assertEquals("99 numbers left", text(R.id.game_tv_remaining_counter));
        assertFalse(first.equals(text(R.id.game_tv_player_name)));
        choose(99);
        assertEquals("Range 1 to 98", text(R.id.game_tv_range));
    }

    @Test
    public void plusAndMinusStepWithinTheRange() {
        choose(10);
        // After choosing 10 the lower bound is 10, so minus cannot take the progress below it.
        game.minusButton.performClick();
        assertEquals(10, game.seekBar.getProgress());
        // Plus steps to 11, and the choose button shows the number.
        game.addButton.performClick();
        assertEquals("11", game.chooseButton.getText().toString());
        game.seekBar.setProgress(99);
        // 99 is the top of the ring, so plus leaves the progress there.
        game.addButton.performClick();
        assertEquals(99, game.seekBar.getProgress());
    }

    @Test
    public void backLeavesAtOnceBeforeAnyChoice() {
        // With no choice made yet, back finishes the game without a dialog.
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backDuringRoundAsksBeforeLeaving() {
        // Once a number has been chosen, back opens a confirm dialog, and only its positive button
        // finishes the game.
        choose(60);
        game.onBackPressed();
        assertFalse(game.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Leave this game?",
                ((TextView) confirm.findViewById(R.id.dialog_confirm_message)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm_positive).performClick();
        assertTrue(game.isFinishing());
    }
}
