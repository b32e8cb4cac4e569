/*
 * Routes wheel-cell events to SelectWheelActivity. Selecting a cell stores that wheel as the
 * default before showing it. Editing or adding opens the wheel dialog with an action that
 * refreshes that cell afterwards.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.WheelSelectListener;
import com.zalberio.secretnumber.ui.WheelSelectCell;

class SelectWheelCellCallback implements WheelSelectListener {

	final SelectWheelActivity activity;

	SelectWheelCellCallback(SelectWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCellSelected(WheelSelectCell cell, int wheelIndex) {
		activity.preferences.setDefaultWheel(wheelIndex);
		activity.selectWheel(wheelIndex);
	}

	@Override
	public void onCellEdited(WheelSelectCell cell, int wheelIndex, String option, int position) {
		activity.wheelDialog.show(wheelIndex, option, position, new ResetCellOnEditAction(this, wheelIndex));
	}

	@Override
	public void onCellAddClicked(WheelSelectCell cell, int wheelIndex) {
		// Adding passes a null option and position -1, where editing passes the existing option
		// and its position.
		activity.wheelDialog.show(wheelIndex, null, -1, new ResetCellAction(this, wheelIndex));
	}
}
