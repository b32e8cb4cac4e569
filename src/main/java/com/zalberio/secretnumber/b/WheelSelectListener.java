package com.zalberio.secretnumber.b;

import com.zalberio.secretnumber.ui.WheelSelectCell;

/**
 * Receives selection, add and edit events from a WheelSelectCell.
 */
public interface WheelSelectListener {
	void onCellSelected(WheelSelectCell cell, int wheelIndex);
	void onCellAddClicked(WheelSelectCell cell, int wheelIndex);
	void onCellEdited(WheelSelectCell cell, int wheelIndex, String option, int position);
}
