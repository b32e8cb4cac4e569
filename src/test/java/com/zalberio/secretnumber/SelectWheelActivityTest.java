/*
 * Tests SelectWheelActivity, whose wheelCells each show one wheel's options in a RecyclerView next
 * to an add button. openAsPremium calls TestStore.unlockPremiumByRestore before opening, because a
 * free user is met by a dialog that closes the screen instead. Options are added, renamed by
 * tapping their row and deleted with a confirmed delete button, and each change is read back from
 * a new DataStore by wheel index. Wheel 0 is built in and offers no add or delete, and tapping a
 * cell makes it the default wheel.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberio.secretnumber.c.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceToastShadow.class)
public class SelectWheelActivityTest {
    private SelectWheelActivity wheels;

    private void open() {
        wheels = Robolectric.buildActivity(SelectWheelActivity.class).setup().get();
        TestStore.idle(100);
    }

    private void openAsPremium() {
        TestStore.unlockPremiumByRestore();
        open();
    }

    private RecyclerView options(int wheel) {
        // Each cell holds its own options list, and the cell index is the same wheel number that
        // DataStore.getWheelItems takes.
        return (RecyclerView) wheels.wheelCells[wheel].findViewById(R.id.wheel_select_rv_options);
    }

    /** Types the option into the open wheel dialog and presses its add or save button. */
    private Dialog enter(String option) {
        return TestStore.enter(R.id.dialog_wheel_et_name, R.id.dialog_wheel_btn_positive, option);
    }

    private Dialog add(int wheel, String option) {
        wheels.wheelCells[wheel].findViewById(R.id.wheel_select_btn_add).performClick();
        return enter(option);
    }

    /** Taps an option's delete button and confirms. */
    private void delete(int wheel, int row) {
        options(wheel).getChildAt(row).findViewById(R.id.row_option_iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_positive).performClick();
        TestStore.idle(100);
    }

    @Test
    public void addEditDeleteAndSelectACustomWheel() {
        openAsPremium();
        add(1, "Jump");
        add(1, "Sing");
        add(1, "Clap");
        add(1, "Wave");
        // Tapping Jump's row reopens the dialog, and Hop then replaces Jump in place.
        options(1).getChildAt(0).performClick();
        enter("Hop");
        // Row 1 is Sing, so the list becomes Hop, Clap, Wave.
        delete(1, 1);
        assertEquals(Arrays.asList("Hop", "Clap", "Wave"), new DataStore().getWheelItems(1));
        // The rows below a delete are tapped where they now stand.
        delete(1, 1);
        assertEquals(Arrays.asList("Hop", "Wave"), new DataStore().getWheelItems(1));
        // Row 1 is now Wave, which is renamed to Bow, leaving two rows.
        options(1).getChildAt(1).performClick();
        enter("Bow");
        assertEquals(Arrays.asList("Hop", "Bow"), new DataStore().getWheelItems(1));
        assertEquals(2, options(1).getChildCount());

        // Tapping the cell itself rather than a row saves wheel 1 as the default and marks only
        // that cell as selected.
        wheels.wheelCells[1].performClick();
        TestStore.idle(100);
        assertEquals(1, new DataStore().getDefaultWheel());
        assertTrue(wheels.wheelCells[1].isSelected());
        assertTrue(!wheels.wheelCells[0].isSelected());
    }

    @Test
    public void addAndOptionClicksReachTheCellsListeners() {
        openAsPremium();
        add(1, "Jump");
        List<String> heard = new ArrayList<>();
        // The cell's listeners are replaced, to check that add taps and row taps reach whichever
        // listeners are set, with the option text and its position: Jump at 0 gives Jump0.
        wheels.wheelCells[1].setOnAddClickListener(v -> heard.add("add"));
        wheels.wheelCells[1].setOnRecyclerItemClickListener((v, option, position) -> heard.add(option + position));
        wheels.wheelCells[1].findViewById(R.id.wheel_select_btn_add).performClick();
        options(1).getChildAt(0).performClick();
        assertEquals(Arrays.asList("add", "Jump0"), heard);
    }

    @Test
    public void duplicateOptionInAnyCaseIsRefused() {
        openAsPremium();
        add(2, "Jump");
        // Case is ignored, so JUMP clashes with Jump: the dialog stays open, a toast reports the
        // clash, and only Jump is saved.
        Dialog dialog = add(2, "JUMP");
        assertTrue(dialog.isShowing());
        assertEquals("That name already exists", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertEquals(Arrays.asList("Jump"), new DataStore().getWheelItems(2));
    }

    @Test
    public void builtInWheelCannotBeEdited() {
        openAsPremium();
        // Wheel 0 shows no add button, six fixed options and no delete icon, and a row tap opens
        // no dialog, as the unchanged count of shown dialogs proves.
        assertEquals(View.GONE, wheels.wheelCells[0].findViewById(R.id.wheel_select_btn_add).getVisibility());
        assertEquals(6, options(0).getChildCount());
        View row = options(0).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.row_option_iv_delete).getVisibility());
        int dialogs = ShadowDialog.getShownDialogs().size();
        row.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void selectingAWheelWithFewerThanTwoOptionsWarns() {
        openAsPremium();
        // Wheel 3 gets only one option, so selecting it shows the two-options warning; the test
        // expects getDefaultWheel to return 3 afterwards.
        add(3, "Jump");
        wheels.wheelCells[3].performClick();
        TestStore.idle(100);
        assertEquals("This wheel needs at least two options to spin",
                ((TextView) wheels.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(3, new DataStore().getDefaultWheel());
    }

    @Test
    public void freeUsersGetTheFreemiumDialog() {
        // Without the unlock, the freemium dialog appears on open, and its positive button
        // finishes the screen.
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The wheel of punishment comes with premium. You can upgrade in the settings.",
                ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_positive).performClick();
        assertTrue(wheels.isFinishing());
    }
}
