/*
 * Turns a click on the cell into onCellSelected with the cell and its wheelIndex, both read at
 * click time; nothing happens while no listener is set.
 */
package com.zalberio.secretnumber.ui;

import android.view.View;

class CellClickListener implements View.OnClickListener {

    final WheelSelectCell cell;

    CellClickListener(WheelSelectCell cell) {
        this.cell = cell;
    }

    @Override
    public void onClick(View view) {
        if (cell.cellClickListener != null) {
            cell.cellClickListener.onCellSelected(cell, cell.wheelIndex);
        }
    }
}
