/*
 * Shows four wheel cells and keeps exactly one of them marked selected. The preferences' default
 * wheel is selected first. Cell clicks go through SelectWheelCellCallback, and a warning appears
 * when a chosen wheel has fewer than two items. Free users get a dialog whose cancel action
 * finishes the activity. Back returns RESULT_OK to the caller.
 */
package com.zalberio.secretnumber;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.zalberio.secretnumber.c.ViewStyles;
import com.zalberio.secretnumber.ui.PunishmentDialog;
import com.zalberio.secretnumber.ui.WheelSelectCell;

public class SelectWheelActivity extends BaseActivity {

    WheelSelectCell[] wheelCells = new WheelSelectCell[4];
    PunishmentDialog wheelDialog;

    /**
     * select a spin wheel
     *
     * @param index the index of wheels
     */
    final void selectWheel(int index) {
        // if the wheel has less than 2 options, warn
        if (preferences.getWheelItems(index).size() < 2) {
            // The warning does not block the choice; the wheel is still selected below.
            showSnackbar(getWindow().getDecorView().getRootView(), getString(R.string.wheel_minimum_option_warning), false);
        }
        // Every cell is cleared before one is set, so only the chosen index stays selected.
        for (int i = 0; i < wheelCells.length; i++) {
            wheelCells[i].setSelected(false);
        }
        wheelCells[index].setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // RefreshWheelsTask is posted so it runs after the configuration change has been handled.
        new Handler().post(new RefreshWheelsTask(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wheel);
        initViews();
    }

    private void initViews() {
        wheelCells[0] = (WheelSelectCell) findViewById(R.id.wheel_0);
        wheelCells[1] = (WheelSelectCell) findViewById(R.id.wheel_1);
        wheelCells[2] = (WheelSelectCell) findViewById(R.id.wheel_2);
        wheelCells[3] = (WheelSelectCell) findViewById(R.id.wheel_3);
        // Each cell gets its own index, title and click callback, which tie clicks back to
        // selectWheel.
        for (int i = 0; i < wheelCells.length; i++) {
            wheelCells[i].updateLayoutManager();
            wheelCells[i].setWheelIndex(i);
            wheelCells[i].setTitle(i);
            wheelCells[i].setOnWheelSelectCellClickListener(new SelectWheelCellCallback(this));
        }
        // getDefaultWheel must return 0 to 3, the indexes of wheelCells.
        selectWheel(preferences.getDefaultWheel());
        wheelDialog = new PunishmentDialog(this);
        ViewStyles.tintImage((ImageView) findViewById(R.id.iv_background), R.attr.colorAccent);
        if (!preferences.isPremium()) {
            // For free users the only action offered is cancel, which runs FinishActivityAction.
            dialogs.show(getString(R.string.wheel_freemium_message),
                    getString(R.string.cancel), new FinishActivityAction(this),
                    null, null, getString(R.string.wheel_of_punishment), 0, null, false);
        }
    }
}
