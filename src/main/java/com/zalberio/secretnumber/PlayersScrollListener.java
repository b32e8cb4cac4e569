/*
 * Watches an adapter's data and recomputes the activity's count after a full change or a range
 * removal. Inserts, moves and item updates do not trigger it.
 */
package com.zalberio.secretnumber;

import android.support.v7.widget.RecyclerView;

class PlayersScrollListener extends RecyclerView.AdapterDataObserver {
    final PlayersActivity activity;

    PlayersScrollListener(PlayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        activity.updateCount();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        activity.updateCount();
    }
}
