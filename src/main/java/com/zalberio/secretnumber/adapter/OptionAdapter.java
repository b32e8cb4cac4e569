/*
 * Lists the wheel items stored under one selectedIndex in a RecyclerView, reading them from a
 * DataStore at construction and again on reload. Each bound row gets a delete listener and, unless
 * the index is 0, an item-click listener. Those listeners and the delete callback work on this
 * adapter's package-private fields (options, repository, dialogs, itemListener) to edit and
 * persist the list in place.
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
import com.zalberio.secretnumber.ui.ConfirmDialog;

import java.util.List;

/**
 * Represents a list of options.
 */
public class OptionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the delete callback, which saves the shortened list through it.
     */
    DataStore repository;
    List<String> options;
    /**
     * Chooses which saved item list is read and written back. It is fixed for the adapter's
     * lifetime.
     */
    int selectedIndex;
    OnItemClickListener<String> itemListener;
    ConfirmDialog dialogs;

    public OptionAdapter(Context context, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        repository = new DataStore();
        options = repository.getWheelItems(selectedIndex);
        dialogs = new ConfirmDialog(context);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((OptionViewHolder)holder, position);
    }

    public void bindOption(final OptionViewHolder holder, final int position) {
        final String option = options.get(position);
        holder.nameView.setText(option);
        // The listener keeps the option text; the delete callback finds the option's current
        // position again when the dialog invokes it.
        holder.deleteView.setOnClickListener(new OptionDeleteClickListener(this, option, position));
        // Rows of list 0 are read-only here: the delete icon is hidden and no row click listener
        // is attached.
        if (selectedIndex == 0) {
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.itemView.setOnClickListener(new OptionItemClickListener(this, option, position));
        }
    }

    public void setItemListener(OnItemClickListener<String> itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The id is the option text's hash, so two equal options get the same id.
     */
    @Override
    public long getItemId(int position) {
        return getOption(position).hashCode();
    }

    public OptionViewHolder createOptionViewHolder(final ViewGroup parent, int ignored) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_option, parent, false);
        return new OptionViewHolder(this, view);
    }

    public String getOption(int position) {
        return options.get(position);
    }

    /**
     * Replaces the list with a fresh read from storage and redraws every row.
     */
    public void reload() {
        options = repository.getWheelItems(selectedIndex);
        notifyDataSetChanged();
    }

    public ConfirmDialog getDialogs() {
        return dialogs;
    }
}
