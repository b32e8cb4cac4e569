package com.zalberio.secretnumber.adapter;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {
    final OptionAdapter adapter;
    final String option;
    final int position;

    OptionItemClickListener(OptionAdapter adapter, String option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only attached when selectedIndex is not 0; clicks are dropped while no listener is set.
        // The option's position is looked up now, as a delete above leaves the bind-time one stale.
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(view, option, adapter.options.indexOf(option));
        }
    }
}
