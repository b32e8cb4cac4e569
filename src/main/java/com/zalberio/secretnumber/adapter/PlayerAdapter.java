/*
 * Shows every stored player in a RecyclerView with an include checkbox, name, loss count and
 * delete icon. The list is loaded from a DataStore at construction and again on reload. Each bind
 * attaches fresh listeners that share this adapter's package-private fields: the checkbox writes
 * the included flag back through the repository, delete confirms through the shared dialog, and a
 * row tap forwards to itemListener.
 */
package com.zalberio.secretnumber.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.b.OnItemClickListener;
import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.model.Player;
import com.zalberio.secretnumber.ui.ConfirmDialog;

import java.util.List;

/**
 * Represents a list of players, allow the player to be selected,
 * removed or updated
 */
public class PlayerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the listeners and the delete callback so they can persist changes.
     */
    DataStore repository;
    List<Player> players;
    OnItemClickListener<Player> itemListener;
    ConfirmDialog dialogs;

    public PlayerAdapter(Context context) {
        this.context = context;
        repository = new DataStore();
        players = repository.getPlayers();
        dialogs = new ConfirmDialog(context);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlayerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlayer((PlayerViewHolder)holder, position);
    }

    public void bindPlayer(final PlayerViewHolder holder, final int position) {
        final Player player = players.get(position);
        holder.includeCheckBox.setChecked(player.included);
        // add listeners
        holder.includeCheckBox.setOnCheckedChangeListener(new PlayerCheckedListener(this, player));
        holder.nameView.setText(player.name);
        holder.loseCountView.setText(String.valueOf(player.lose));
        // The delete callback looks the player up with indexOf when confirmed, so the stored
        // position is not used for removal.
        holder.deleteView.setOnClickListener(new PlayerDeleteClickListener(this, player, position));
        // Row taps report this bind-time position as it is.
        holder.itemView.setOnClickListener(new PlayerItemClickListener(this, player, position));
    }

    public void setItemListener(OnItemClickListener<Player> itemListener) {
        this.itemListener = itemListener;
    }

    public PlayerViewHolder createPlayerViewHolder(final ViewGroup parent, int ignored) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_player, parent, false);
        return new PlayerViewHolder(this, view);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Player getPlayer(int position) {
        return players.get(position);
    }

    /**
     * Replaces the list with a fresh read from storage and redraws all rows.
     */
    public void reload() {
        players = repository.getPlayers();
        notifyDataSetChanged();
    }

    public ConfirmDialog getDialogs() {
        return dialogs;
    }
}
