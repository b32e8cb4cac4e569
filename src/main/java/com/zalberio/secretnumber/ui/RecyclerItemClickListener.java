/*
 * Forwards an option click first to the cell's item listener and then to its cell listener as an
 * edit. The edit carries the wheel index fixed at construction, the clicked item and its position.
 */
package com.zalberio.secretnumber.ui;

import android.view.View;

import com.zalberio.secretnumber.b.OnItemClickListener;

class RecyclerItemClickListener implements OnItemClickListener<String> {
    final WheelSelectCell cell;
    final int index;

    RecyclerItemClickListener(WheelSelectCell cell, int index) {
        this.cell = cell;
        this.index = index;
    }

    @Override
    public void onItemClick(View view, String item, int pos) {
        if (cell.itemClickListener != null) {
            cell.itemClickListener.onItemClick(view, item, pos);
        }
        if (cell.cellClickListener != null) {
            cell.cellClickListener.onCellEdited(cell, index, item, pos);
        }
    }
}
