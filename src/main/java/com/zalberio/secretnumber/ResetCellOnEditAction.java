/*
 * Action for the edit-option wheel dialog; like ResetCellAction, it refreshes the cell at the
 * stored wheel index and returns true.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class ResetCellOnEditAction implements Availability {
	private final SelectWheelCellCallback owner;
	private final int wheelIndex;

	ResetCellOnEditAction(SelectWheelCellCallback owner, int wheelIndex) {
		this.owner = owner;
		this.wheelIndex = wheelIndex;
	}

	@Override
	public boolean isAvailable() {
		owner.activity.wheelCells[wheelIndex].refresh();
		return true;
	}
}
