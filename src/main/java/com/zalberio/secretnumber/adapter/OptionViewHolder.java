/*
 * Holds the name text and delete icon of one option row. Both are looked up once by id, and the
 * text blur style is applied to the name when the holder is built.
 */
package com.zalberio.secretnumber.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.c.ViewStyles;

// wrap the view for each option
public class OptionViewHolder extends RecyclerView.ViewHolder {
    final OptionAdapter adapter;
    public TextView nameView;
    public View deleteView;

    public OptionViewHolder(OptionAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.row_option_tv_name);
        deleteView = view.findViewById(R.id.row_option_iv_delete);
        ViewStyles.applyTextBlur(nameView);
    }
}
