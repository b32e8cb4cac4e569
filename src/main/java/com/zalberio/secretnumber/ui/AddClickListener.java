package com.zalberio.secretnumber.ui;

import android.view.View;

/**
 * Add-button taps go to the cell's addClickListener, and are reported through onCellAddClicked
 * with the current wheelIndex.
 */
class AddClickListener implements View.OnClickListener {
    final WheelSelectCell cell;

    AddClickListener(WheelSelectCell cell) {
        this.cell = cell;
    }

    @Override
    public void onClick(View view) {
        if (cell.addClickListener != null) {
            cell.addClickListener.onClick(view);
        }
        if (cell.cellClickListener != null) {
            cell.cellClickListener.onCellAddClicked(cell, cell.wheelIndex);
        }
    }
}
