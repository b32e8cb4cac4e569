/*
 * Exercises PlayersActivity's player list through its real views: add opens the player dialog, and
 * enter types a name and presses the positive button. Rows are read back from the RecyclerView,
 * newest first. Tapping a row reopens the dialog to rename that player, the row checkbox changes
 * the selected count, and a row's delete asks for confirmation first. Saved state is read through
 * a new DataStore each time, and DeviceToastShadow gives toasts a text view so the duplicate-name
 * message can be read.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.model.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceToastShadow.class)
public class PlayersActivityTest {
    private PlayersActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PlayersActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.players_list);
    }

    /** Types the name into the open player dialog and presses its add or save button. */
    private Dialog enter(String name) {
        return TestStore.enter(R.id.dialog_player_et_name, R.id.dialog_player_btn_positive, name);
    }

    private Dialog add(String name) throws InterruptedException {
        // Players are told apart by their creation time: no two are made in the same millisecond.
        Thread.sleep(2);
        activity.findViewById(R.id.players_add_new).performClick();
        return enter(name);
    }

    private String rowName(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.row_player_tv_name)).getText().toString();
    }

    /** Taps a row's delete button and confirms. */
    private Dialog delete(int row) {
        list.getChildAt(row).findViewById(R.id.row_player_iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm_positive).performClick();
        // Waits 100 ms after confirming, so the list has updated before the next row is looked up.
        TestStore.idle(100);
        return confirm;
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.players_tv_count)).getText().toString();
    }

    @Test
    public void addRenameExcludeAndDelete() throws InterruptedException {
        add("Ann");
        add("Bob");
        assertEquals(2, list.getChildCount());
        // Bob was added later, so he is row 0.
        assertEquals("Bob", rowName(0));
        assertEquals("Ann", rowName(1));
        assertEquals("2 players selected", count());

        // Tapping Ann's row opens the dialog with her name filled in, so the count shows its 3
        // characters; entering Anna then renames her in place.
        list.getChildAt(1).performClick();
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_player_character_count)).getText().toString());
        enter("Anna");
        assertEquals("Anna", rowName(1));

        // Unchecking Bob leaves only Anna counted.
        list.getChildAt(0).findViewById(R.id.row_player_cb_include).performClick();
        TestStore.idle(100);
        assertEquals("1 player selected", count());

        // Row 1 is Anna, who was the one still included, so the count drops from 1 to 0 and only
        // the excluded Bob stays saved.
        Dialog confirm = delete(1);
        assertEquals("Delete Anna?", ((TextView) confirm.findViewById(R.id.dialog_confirm_message)).getText().toString());
        assertEquals(1, list.getChildCount());
        assertEquals("0 player selected", count());

        List<Player> saved = new DataStore().getPlayers();
        assertEquals(1, saved.size());
        assertEquals("Bob", saved.get(0).name);
        assertFalse(saved.get(0).included);
    }

    @Test
    public void deletingTwoRowsInTurnDeletesTheTappedOnes() throws InterruptedException {
        // Rows read Cy, Bob, Ann; deleting row 0 removes Cy, row 1 is then Ann, so Bob alone
        // remains, which shows that delete acts on a row's current position.
        add("Ann");
        add("Bob");
        add("Cy");
        delete(0);
        delete(1);
        assertEquals(1, list.getChildCount());
        assertEquals("Bob", rowName(0));
        List<Player> saved = new DataStore().getPlayers();
        assertEquals(1, saved.size());
        assertEquals("Bob", saved.get(0).name);
    }

    @Test
    public void emptyNameIsIgnored() throws InterruptedException {
        // An empty name keeps the dialog open and saves nothing.
        Dialog dialog = add("");
        assertTrue(dialog.isShowing());
        assertTrue(new DataStore().getPlayers().isEmpty());
    }

    @Test
    public void duplicateNameInAnyCaseIsRefused() throws InterruptedException {
        add("Ann");
        // Names are compared without case, so aNN clashes with Ann: the dialog stays open, a toast
        // explains why, and one player stays saved.
        Dialog dialog = add("aNN");
        assertTrue(dialog.isShowing());
        assertEquals("That name already exists", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, new DataStore().getPlayers().size());
    }
}
