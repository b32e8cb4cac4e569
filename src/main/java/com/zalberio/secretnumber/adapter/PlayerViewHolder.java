/*
 * Holds the checkbox, name, loss count and delete views of one player row, looked up once by id
 * when the holder is built. It also tints the whole row's background with the accent colour.
 */
package com.zalberio.secretnumber.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.c.ViewStyles;

// wrap the view for each player
public class PlayerViewHolder extends RecyclerView.ViewHolder {
    final PlayerAdapter adapter;
    public CheckBox includeCheckBox;
    public TextView nameView;
    public TextView loseCountView;
    public View deleteView;

    public PlayerViewHolder(PlayerAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        includeCheckBox = (CheckBox) view.findViewById(R.id.row_player_cb_include);
        nameView = (TextView) view.findViewById(R.id.row_player_tv_name);
        loseCountView = (TextView) view.findViewById(R.id.row_player_tv_lose_count);
        deleteView = view.findViewById(R.id.row_player_iv_delete);
        // Passes a theme attribute id rather than a colour value.
        ViewStyles.tintBackground(view, R.attr.colorAccent);
    }
}
