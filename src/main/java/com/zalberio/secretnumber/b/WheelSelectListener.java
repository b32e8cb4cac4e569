package com.zalberio.secretnumber.b;

import com.zalberio.secretnumber.ui.WheelSelectCell;

/**
 * Receives selection, long-press and edit events from a WheelSelectCell.
 */
public interface WheelSelectListener {
	void onCellSelected(WheelSelectCell v, int position);
	void onCellLongClick(WheelSelectCell v, int position);
	void onCellEdited(WheelSelectCell v, int position, String text, int action);
}
